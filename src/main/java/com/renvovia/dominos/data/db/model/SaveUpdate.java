package com.renvovia.dominos.data.db.model;

import java.util.List;

/**
 * Field errors of a rejected password change; only the password messages are read.
 */
public class SaveUpdate {
    private List<String> password;

    public List<String> getPassword() {
        return password;
    }
}
