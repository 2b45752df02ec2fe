// Stand-in for SVGAPlayer's SVGAVideoEntity (com.opensource.svgaplayer, not served): names the
// animation source; no frames are decoded.
package com.opensource.svgaplayer;

public class SVGAVideoEntity {
    private final String source;

    public SVGAVideoEntity(String source) {
        this.source = source;
    }

    public String getSource() {
        return source;
    }
}
