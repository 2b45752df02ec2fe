// Stand-in for GSYVideoPlayer's RawDataSourceProvider (com.shuyu, not served): reads an asset file
// descriptor for the ijkplayer stand-in.
package com.shuyu.gsyvideoplayer.utils;

import android.content.res.AssetFileDescriptor;

import java.io.FileInputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;

import tv.danmaku.ijk.media.player.misc.IMediaDataSource;

public class RawDataSourceProvider implements IMediaDataSource {
    private final AssetFileDescriptor descriptor;

    public RawDataSourceProvider(AssetFileDescriptor descriptor) {
        this.descriptor = descriptor;
    }

    @Override
    public int readAt(long position, byte[] buffer, int offset, int size) throws IOException {
        if (position >= getSize()) return -1;
        try (FileInputStream in = descriptor.createInputStream()) {
            FileChannel ch = in.getChannel();
            return ch.read(ByteBuffer.wrap(buffer, offset, size), descriptor.getStartOffset() + position);
        }
    }

    @Override
    public long getSize() {
        return descriptor.getLength();
    }

    @Override
    public void close() throws IOException {
        descriptor.close();
    }
}
