/*
 * Data holder for one daily task row: reward coins, icon, name, required total and finished count.
 */
package com.selrora.one_constellation.bean;

public class DailyTaskBean {
	
	/**
	 * signCoin : 1    任务奖励的金币
	 * icon : 图片地址
	 * name : 任务名称
	 * total : 1  任务量
	 * finished :1 任务完成情况
	 */
	
	private int signCoin;
	private String icon;
	private String name;
	private int total;
	/**
	 * finished and total are separate ints; nothing here caps finished at total, so any completion
	 * ratio has to be computed and bounded outside.
	 */
	private int finished;
	
	public int getFinished() {
		return finished;
	}
	
	public String getIcon() {
		return icon;
	}
	
	public String getName() {
		return name;
	}
	
	public int getSignCoin() {
		return signCoin;
	}
	
	public int getTotal() {
		return total;
	}
	
	public void setFinished(int finished) {
		this.finished = finished;
	}
	
	public void setIcon(String icon) {
		this.icon = icon;
	}
	
	public void setName(String name) {
		this.name = name;
	}
	
	public void setSignCoin(int signCoin) {
		this.signCoin = signCoin;
	}
	
	public void setTotal(int total) {
		this.total = total;
	}
}
