package com.fenroren.commonlib.muduleservice.home.model;

import java.io.Serializable;

public class CategoryInfo implements Serializable {
}
