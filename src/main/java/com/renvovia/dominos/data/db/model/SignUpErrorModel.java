package com.renvovia.dominos.data.db.model;

import java.util.List;

/**
 * Field errors of a rejected sign-up or OTP check; only the password messages are read.
 */
public class SignUpErrorModel {
    private List<String> password;

    public List<String> getPassword() {
        return password;
    }
}
