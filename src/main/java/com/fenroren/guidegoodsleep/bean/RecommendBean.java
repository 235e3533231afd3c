package com.fenroren.guidegoodsleep.bean;

public class RecommendBean {
}
