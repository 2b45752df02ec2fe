// Stand-in for SVGAPlayer's SVGADynamicEntity (not served): the images set per key.
package com.opensource.svgaplayer;

import java.util.HashMap;
import java.util.Map;

public class SVGADynamicEntity {
    private final Map<String, String> dynamicImageUrls = new HashMap<>();

    public void setDynamicImage(String url, String forKey) {
        dynamicImageUrls.put(forKey, url);
    }

    public Map<String, String> getDynamicImageUrls() {
        return dynamicImageUrls;
    }
}
