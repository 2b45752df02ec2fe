/*
 * Serializable holder for one record that nests a BlogBean for a post and a CommentBean for a
 * comment. It adds the related user's data, such as id, uid, nickname, head URL, sex, sign and
 * floor, along with the rel, revRel, score and revScore values. Four flags, expanded, praised,
 * isCheck and isPraisAnimation, sit beside the mapped fields. No method does more than get or set
 * one field.
 */
package com.selrora.one_constellation.bean;

import java.io.Serializable;

/**
 * Java serialization writes every non-transient field, so the nested BlogBean and CommentBean also
 * implement Serializable; a set field of a non-serializable type would throw
 * NotSerializableException.
 */
public class ElementsBean implements Serializable {
	
	
	/**
	 * blog : {"access":1,"addTime":1527667342000,"comments":0,"content":"404402440244","id":"4","lat":0,"lon":0,"place":"","praises":0,"resource":".jpg","userId":"20180530012834","atUsers":"2,3,4"}
	 * comment : {"addTime":1528193191000,"blogId":"4","content":"1234567","id":"3","praises":0,"userId":"20180530012834"}
	 * atUser : 4,5
	 * expanded : true
	 * floor : 2
	 * headUrl : 20180530012834.jpg
	 * id : 20180530012834
	 * rel : 2
	 * revRel : 2
	 * revScore : 30
	 * score : 30
	 * sex : 0
	 * sign : 998
	 * uid : 20180530012834
	 */
	
	private BlogBean blog;
	/**
	 * This is the nested ElementsBean.CommentBean, not
	 * com.selrora.one_constellation.bean.CommentBean.
	 */
	private CommentBean comment;
	/**
	 * atUser is kept as one raw string, comma-separated in the sample as 4,5; nothing here splits
	 * it.
	 */
	private String atUser;
	/**
	 * floor is a String even though the sample shows the number 2, so any numeric ordering by
	 * floor needs parsing first.
	 */
	private String floor;
	private String headUrl;
	private String id;
	private String nickname;
	private int rel;
	private int revRel;
	private int revScore;
	private int score;
	private int sex;
	private int sign;
	private String uid;
	/**
	 * Explicitly initialised to false, the same as the default, and absent from the sample, so it
	 * stays false unless setExpanded is called.
	 */
	private boolean expanded = false;
	
	/**
	 * These field names start with is, but the accessors are isPraisAnimation/setPraisAnimation
	 * and isCheck/setCheck, so bean-property tools see praisAnimation and check while field-based
	 * mapping sees isPraisAnimation and isCheck.
	 */
	private boolean isPraisAnimation;
	private boolean isCheck;
	/**
	 * praised is not in the sample either and defaults to false.
	 */
	private boolean praised;
	
	public String getAtUser() {
		return atUser;
	}
	
	public BlogBean getBlog() {
		return blog;
	}
	
	public CommentBean getComment() {
		return comment;
	}
	
	public String getFloor() {
		return floor;
	}
	
	public String getHeadUrl() {
		return headUrl;
	}
	
	public String getId() {
		return id;
	}
	
	public String getNickname() {
		return nickname;
	}
	
	public int getRel() {
		return rel;
	}
	
	public int getRevRel() {
		return revRel;
	}
	
	public int getRevScore() {
		return revScore;
	}
	
	public int getScore() {
		return score;
	}
	
	public int getSex() {
		return sex;
	}
	
	public int getSign() {
		return sign;
	}
	
	public String getUid() {
		return uid;
	}
	
	public boolean isCheck() {
		return isCheck;
	}
	
	public boolean isExpanded() {
		return expanded;
	}
	
	public boolean isPraisAnimation() {
		return isPraisAnimation;
	}
	
	public boolean isPraised() {
		return praised;
	}
	
	public void setAtUser(String atUser) {
		this.atUser = atUser;
	}
	
	public void setBlog(BlogBean blog) {
		this.blog = blog;
	}
	
	public void setCheck(boolean check) {
		isCheck = check;
	}
	
	public void setComment(CommentBean comment) {
		this.comment = comment;
	}
	
	public void setExpanded(boolean expanded) {
		this.expanded = expanded;
	}
	
	public void setFloor(String floor) {
		this.floor = floor;
	}
	
	public void setHeadUrl(String headUrl) {
		this.headUrl = headUrl;
	}
	
	public void setId(String id) {
		this.id = id;
	}
	
	public void setNickname(String nickname) {
		this.nickname = nickname;
	}
	
	public void setPraisAnimation(boolean praisAnimation) {
		isPraisAnimation = praisAnimation;
	}
	
	public void setPraised(boolean praised) {
		this.praised = praised;
	}
	
	public void setRel(int rel) {
		this.rel = rel;
	}
	
	public void setRevRel(int revRel) {
		this.revRel = revRel;
	}
	
	public void setRevScore(int revScore) {
		this.revScore = revScore;
	}
	
	public void setScore(int score) {
		this.score = score;
	}
	
	public void setSex(int sex) {
		this.sex = sex;
	}
	
	public void setSign(int sign) {
		this.sign = sign;
	}
	
	public void setUid(String uid) {
		this.uid = uid;
	}
	
	/**
	 * Static nested post type, so it can be created and serialized without an enclosing
	 * ElementsBean.
	 */
	public static class BlogBean implements Serializable {
		/**
		 * access : 1
		 * addTime : 1527667342000
		 * comments : 0
		 * content : 404402440244
		 * id : 4
		 * lat : 0.0
		 * lon : 0.0
		 * place :
		 * praises : 0
		 * resource : .jpg
		 * userId : 20180530012834
		 * atUsers : 2,3,4
		 */
		
		private int access;
		private long addTime;
		private int comments;
		private String content;
		private String id;
		/**
		 * lat and lon default to 0.0, as in the sample, so a post with no position reads as 0,0.
		 */
		private double lat;
		private double lon;
		private String place;
		private int praises;
		/**
		 * resource is held as given; the sample value is only a file extension.
		 */
		private String resource;
		private String userId;
		/**
		 * atUsers is a raw comma-separated string, 2,3,4 in the sample, and is never split here.
		 */
		private String atUsers;
		/**
		 * genre is not in the sample and stays null unless set.
		 */
		private String genre;
		private String adCode;// 行政区划代码
		
		public int getAccess() {
			return access;
		}
		
		public String getAdCode() {
			return adCode;
		}
		
		public long getAddTime() {
			return addTime;
		}
		
		public String getAtUsers() {
			return atUsers;
		}
		
		public int getComments() {
			return comments;
		}
		
		public String getContent() {
			return content;
		}
		
		public String getGenre() {
			return genre;
		}
		
		public String getId() {
			return id;
		}
		
		public double getLat() {
			return lat;
		}
		
		public double getLon() {
			return lon;
		}
		
		public String getPlace() {
			return place;
		}
		
		public int getPraises() {
			return praises;
		}
		
		public String getResource() {
			return resource;
		}
		
		public String getUserId() {
			return userId;
		}
		
		public void setAccess(int access) {
			this.access = access;
		}
		
		public void setAdCode(String adCode) {
			this.adCode = adCode;
		}
		
		public void setAddTime(long addTime) {
			this.addTime = addTime;
		}
		
		public void setAtUsers(String atUsers) {
			this.atUsers = atUsers;
		}
		
		public void setComments(int comments) {
			this.comments = comments;
		}
		
		public void setContent(String content) {
			this.content = content;
		}
		
		public void setGenre(String genre) {
			this.genre = genre;
		}
		
		public void setId(String id) {
			this.id = id;
		}
		
		public void setLat(double lat) {
			this.lat = lat;
		}
		
		public void setLon(double lon) {
			this.lon = lon;
		}
		
		public void setPlace(String place) {
			this.place = place;
		}
		
		public void setPraises(int praises) {
			this.praises = praises;
		}
		
		public void setResource(String resource) {
			this.resource = resource;
		}
		
		public void setUserId(String userId) {
			this.userId = userId;
		}
	}
	
	/**
	 * Static nested comment type; in the samples its blogId, 4, equals the blog's id, 4.
	 */
	public static class CommentBean implements Serializable {
		/**
		 * addTime : 1528193191000
		 * blogId : 4
		 * content : 1234567
		 * id : 3
		 * praises : 0
		 * userId : 20180530012834
		 */
		
		private long addTime;
		private String blogId;
		private String content;
		private String id;
		private int praises;
		private String userId;
		/**
		 * atUsers is not in the sample and stays null unless set.
		 */
		private String atUsers;
		
		public long getAddTime() {
			return addTime;
		}
		
		public String getAtUsers() {
			return atUsers;
		}
		
		public String getBlogId() {
			return blogId;
		}
		
		public String getContent() {
			return content;
		}
		
		public String getId() {
			return id;
		}
		
		public int getPraises() {
			return praises;
		}
		
		public String getUserId() {
			return userId;
		}
		
		public void setAddTime(long addTime) {
			this.addTime = addTime;
		}
		
		public void setAtUsers(String atUsers) {
			this.atUsers = atUsers;
		}
		
		public void setBlogId(String blogId) {
			this.blogId = blogId;
		}
		
		public void setContent(String content) {
			this.content = content;
		}
		
		public void setId(String id) {
			this.id = id;
		}
		
		public void setPraises(int praises) {
			this.praises = praises;
		}
		
		public void setUserId(String userId) {
			this.userId = userId;
		}
	}
}
