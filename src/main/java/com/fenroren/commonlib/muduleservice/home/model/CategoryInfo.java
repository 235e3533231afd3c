package com.fenroren.commonlib.muduleservice.home.model;

import java.io.Serializable;

/**
 * The category a baby music belongs to: its id and name.
 */
public class CategoryInfo implements Serializable {

    private long id;
    private String name;

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
