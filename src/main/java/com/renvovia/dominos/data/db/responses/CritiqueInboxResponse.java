/*
 * Adds no fields; only the inherited BaseResponse fields are carried.
 */
package com.renvovia.dominos.data.db.responses;

import com.renvovia.dominos.ui.base.BaseResponse;

public class CritiqueInboxResponse extends BaseResponse { }
