/*
 * A BaseArticle that also carries one Noises value, null until setNoises is called.
 */
package com.gallarex.community.bean;

public class NoisesArticle extends BaseArticle {


    private Noises noises;

    public Noises getNoises() {
        return noises;
    }

    public void setNoises(Noises noises) {
        this.noises = noises;
    }

}
