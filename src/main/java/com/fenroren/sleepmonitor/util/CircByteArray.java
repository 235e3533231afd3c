/*
 * Ring buffer of circleLen plus safeZoneLen bytes. write(byte[]) appends at tail, wraps to index 0
 * and counts the bytes. snapshoot copies head, tail and count into the s-fields, so reads and
 * stream writes work on a fixed view at shead. Offsets given to read and write(OutputStream) are
 * relative to shead and wrap past mLen.
 */
package com.fenroren.sleepmonitor.util;

import java.io.IOException;
import java.io.OutputStream;

public class CircByteArray {
    byte[] buf;
    int head;
    int tail;
    int count;
    int shead;
    int stail;
    int scount;
    int mLen;

    public CircByteArray(int circleLen, int safeZoneLen) {
        mLen = circleLen + safeZoneLen;
        buf = new byte[mLen];
        head = 0;
        tail = 0;
        count = 0;
    }

    public byte read(int offset) {
        // For example, with mLen 10, shead 8 and offset 3, this reads buf[1].
        if (shead + offset >= mLen) {
            return buf[shead + offset - mLen];
        }
        return buf[shead + offset];
    }

    public void write(OutputStream outputStream, int offset, int len, int mtu) throws IOException {
        if (shead + offset >= mLen) {

            //全部复制到安全区
            outputStream.write(buf, shead + offset - mLen, len);
        } else if ((shead + offset + len) >= mLen) {

            //安全区复制一部分，剩余部分在循环区
            int safeZoneLen = mLen - shead - offset; //重叠的安全区长度
            // For example, with mLen 10, shead 6, offset 2 and len 5: safeZoneLen is 2, so
            // buf[8..9] is written, then buf[0..2].
            outputStream.write(buf, shead + offset, safeZoneLen);
            outputStream.write(buf, 0, len - safeZoneLen);
        } else {

            //全部复制在循环区
            outputStream.write(buf, shead + offset, len);
        }
    }

    public void write(byte[] buffer, int offset, int len) {
        if ((offset < 0) || (offset > buffer.length) || (len < 0) || ((offset + len - buffer.length) > 0)) {
            throw new IndexOutOfBoundsException();
        }

        // A negative dif means the copy runs past the end. For example, with mLen 10, tail 7 and
        // len 5, dif is -2: 3 bytes go to buf[7..9], 2 go to buf[0..1], and tail becomes 2.
        int dif = mLen - tail - len;
        if (dif >= 0) {

            //全部复制完整
            System.arraycopy(buffer, offset, buf, tail, len);
            tail += len;
        } else {

            //分为两段复制
            System.arraycopy(buffer, offset, buf, tail, mLen - tail);
            System.arraycopy(buffer, offset + mLen - tail, buf, 0, Math.abs(dif));
            tail = Math.abs(dif);
        }
        // Counts all bytes appended since reset and is not capped at mLen.
        count += len;
    }

    public void reset() {
        count = 0;
        // Discards pending data by moving head to tail; the bytes themselves are not cleared.
        head = tail;
    }

    public int size() {
        return count;
    }

    public int ssize() {
        return scount;
    }

    /**
     * 备份循环数组的相关参数
     */
    public CircByteArray snapshoot() {
        shead = head;
        stail = tail;
        scount = count;
        return this;
    }
}
