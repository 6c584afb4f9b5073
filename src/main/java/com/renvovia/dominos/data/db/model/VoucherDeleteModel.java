/*
 * Declares an empty Serializable type with no fields or methods.
 */
package com.renvovia.dominos.data.db.model;

import java.io.Serializable;

public class VoucherDeleteModel implements Serializable {
}
