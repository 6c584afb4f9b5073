package com.renvovia.dominos.data.db.model;

import java.io.Serializable;

/**
 * Address of a delivery trade zone; the app passes it on whole and reads none of its values.
 */
public class TradeZoneAddress implements Serializable {
}
