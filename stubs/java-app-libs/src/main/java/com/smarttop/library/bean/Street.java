// Stand-in for jd-address (com.smarttop.library.bean.Street, not served).
package com.smarttop.library.bean;

public class Street {
    public int id;
    public String name;
}
