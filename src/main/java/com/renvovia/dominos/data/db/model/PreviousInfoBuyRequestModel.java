package com.renvovia.dominos.data.db.model;

/**
 * The buy request stored with a product option of a past order. The app reads none of its values.
 */
public class PreviousInfoBuyRequestModel {
}
