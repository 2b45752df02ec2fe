// Stand-in for jd-address's bundled region database (com.smarttop.library.widget.DefaultAddressProvider, not
// served): a small table of provinces, cities and counties, with no streets (the walk ends at the county).
package com.smarttop.library.widget;

import com.smarttop.library.bean.City;
import com.smarttop.library.bean.County;
import com.smarttop.library.bean.Province;
import com.smarttop.library.bean.Street;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class DefaultAddressProvider implements AddressProvider {
    /** id, parent id, name: provinces (parent 0), cities (parent a province), counties (parent a city). */
    private static final Object[][] PROVINCES = {{1, 0, "北京市"}, {2, 0, "上海市"}, {3, 0, "广东省"}, {4, 0, "河南省"}, {5, 0, "四川省"}};
    private static final Object[][] CITIES = {{11, 1, "北京市"}, {21, 2, "上海市"}, {31, 3, "广州市"}, {32, 3, "深圳市"},
            {41, 4, "郑州市"}, {42, 4, "焦作市"}, {51, 5, "成都市"}};
    private static final Object[][] COUNTIES = {{111, 11, "东城区"}, {112, 11, "朝阳区"}, {211, 21, "黄浦区"}, {212, 21, "浦东新区"},
            {311, 31, "天河区"}, {321, 32, "南山区"}, {511, 51, "武侯区"}};

    @Override
    public void provideProvinces(AddressReceiver<Province> receiver) {
        List<Province> list = new ArrayList<>();
        for (Object[] row : PROVINCES) {
            Province p = new Province();
            p.id = (Integer) row[0];
            p.name = (String) row[2];
            list.add(p);
        }
        receiver.send(list);
    }

    @Override
    public void provideCitiesWith(int provinceId, AddressReceiver<City> receiver) {
        List<City> list = new ArrayList<>();
        for (Object[] row : CITIES) {
            if ((Integer) row[1] == provinceId) {
                City c = new City();
                c.id = (Integer) row[0];
                c.name = (String) row[2];
                list.add(c);
            }
        }
        receiver.send(list);
    }

    @Override
    public void provideCountiesWith(int cityId, AddressReceiver<County> receiver) {
        List<County> list = new ArrayList<>();
        for (Object[] row : COUNTIES) {
            if ((Integer) row[1] == cityId) {
                County c = new County();
                c.id = (Integer) row[0];
                c.name = (String) row[2];
                list.add(c);
            }
        }
        receiver.send(list);
    }

    @Override
    public void provideStreetsWith(int countyId, AddressReceiver<Street> receiver) {
        receiver.send(Collections.<Street>emptyList());
    }
}
