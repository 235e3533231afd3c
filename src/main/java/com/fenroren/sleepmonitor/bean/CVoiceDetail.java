/*
 * Holds one scored audio event span, with positions in seconds, and unpacks a flat int array into
 * these records. The constructor is private, so parse is the only way to create them; the setters
 * can change fields afterwards.
 */
package com.fenroren.sleepmonitor.bean;

public class CVoiceDetail {
    private int startpos;//起始位置，单位：秒
    private int endpos;//结束位置，单位：秒
    private int ntype;//事件类型，与重点音频的具体数值一致
    private int cvalue;//每个点的打分值
    private int cidx;//每个点所属事件的总数

    private CVoiceDetail(int startpos, int endpos,int ntype,int cvalue, int cidx) {
        this.startpos = startpos;
        this.endpos = endpos;
        this.ntype = ntype;
        this.cvalue = cvalue;
        this.cidx= cidx;
    }

    public int getStartpos() {
        return startpos;
    }

    public void setStartpos(int startpos) {
        this.startpos = startpos;
    }

    public int getEndpos() {
        return endpos;
    }

    public void setEndpos(int endpos) {
        this.endpos = endpos;
    }

    public int getNtype() {
        return ntype;
    }

    public void setNtype(int ntype) {
        this.ntype = ntype;
    }

    public int getCvalue() {
        return cvalue;
    }

    public void setCvalue(int cvalue) {
        this.cvalue = cvalue;
    }

    public int getCidx() {
        return cidx;
    }

    public void setCidx(int cidx) {
        this.cidx = cidx;
    }

    /**
     * Reads groups of five ints in the order startpos, endpos, ntype, cvalue, cidx. Integer
     * division drops a short trailing group, so 12 ints give two records and the last two are
     * ignored. An empty array gives an empty result.
     */
    public static CVoiceDetail[] parse(int[] ifs){

        int arlength = ifs.length/5;
        CVoiceDetail[] ds = new CVoiceDetail[arlength];
        for (int i = 0; i < arlength; i++) {
            ds[i] = new CVoiceDetail(ifs[i*5], ifs[i*5+1],ifs[i*5+2],ifs[i*5+3],ifs[i*5+4]);
        }
        return ds;
    }
}
