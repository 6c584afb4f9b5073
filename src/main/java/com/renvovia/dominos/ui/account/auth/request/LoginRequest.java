/*
 * Declares an empty class with no fields or methods.
 */
package com.renvovia.dominos.ui.account.auth.request;

public class LoginRequest {
}
