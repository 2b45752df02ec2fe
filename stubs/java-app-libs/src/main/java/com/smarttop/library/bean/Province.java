// Stand-in for jd-address (com.smarttop.library.bean.Province, not served).
package com.smarttop.library.bean;

public class Province {
    public int id;
    public String name;
}
