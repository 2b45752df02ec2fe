// Stand-in for XUpdate (com.xuexiang.xupdate.proxy.IUpdateParser, not served): the app's reading of the
// version check's answer.
package com.xuexiang.xupdate.proxy;

import com.xuexiang.xupdate.entity.UpdateEntity;

public interface IUpdateParser {
    UpdateEntity parseJson(String json) throws Exception;
}
