// Stand-in for jd-address (com.smarttop.library.bean.County, not served).
package com.smarttop.library.bean;

public class County {
    public int id;
    public String name;
}
