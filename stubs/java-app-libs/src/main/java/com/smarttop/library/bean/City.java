// Stand-in for jd-address (com.smarttop.library.bean.City, not served).
package com.smarttop.library.bean;

public class City {
    public int id;
    public String name;
}
