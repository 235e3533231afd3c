/*
 * Accessors for an item holding a position, an angle, a name and an fid value.
 */
package com.zenvitor.xinchao.lazymodelib.cointerface;

public interface RotateInterface {
    int getPosition();
    float getAngle();
    String getName();
    void setName(String name);
    void setAngle(float angle);
    void setPosition(int position);
    int getFid();
    void setFid(int fid);
}
