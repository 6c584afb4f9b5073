/*
 * Holds the tracking state of one order as Gson reads it from JSON: identifiers, status text,
 * shipping and time strings, coordinates for the store, destination and driver, a route and a
 * timezone. Each annotated field names its JSON key, so a Java field can be renamed freely but its
 * annotation string must still match the payload. The class implements java.io.Serializable, so a
 * whole instance, including the nested routes lists, can be written with standard Java
 * serialization. Every accessor is a plain get or set of one field with no validation.
 */
package com.renvovia.dominos.data.db.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Gson can build instances through the implicit no-arg constructor, so field initializers such as
 * the one on token run before any JSON values are applied.
 */
public class OrderTrackModel implements Serializable {

    @SerializedName("order_id")
    private String orderId;

    @SerializedName("order_date")
    private String orderDate;

    @SerializedName("status")
    private String status;

    @SerializedName("label_status")
    private String labelStatus;

    @SerializedName("shipping_method")
    private String shippingMethod;

    @SerializedName("address")
    private String address;

    @SerializedName("order_olo")
    private String orderOlo;

    @SerializedName("order_id_pulse")
    private String order_id_pulse;

    @SerializedName("status_tbike")
    private String statusTbike;

    @SerializedName("order_time")
    private String orderTime;

    @SerializedName("order_placed_time")
    private String orderPlacedTime;

    @SerializedName("order_deliver_date")
    private String orderDeliveryDate;

    @SerializedName("tracking_code")
    private String trackingCode;

    /**
     * The coordinates are primitive doubles, so a key missing from the JSON leaves 0.0, which
     * cannot be told apart from a real zero.
     */
    @SerializedName("long_store")
    private double longStore;

    @SerializedName("lat_store")
    private double latStore;

    @SerializedName("long_destination")
    private double longDestination;

    @SerializedName("lat_destination")
    private double latDestination;

    @SerializedName("driver_name")
    private String driverName;

    @SerializedName("long_driver")
    private double longDriver;

    @SerializedName("lat_driver")
    private double latDriver;

    @SerializedName("store_code")
    private String storeCode;

    /**
     * routes receives a JSON array of numeric arrays; Gson turns each inner array into an
     * ArrayList of Double, and the field stays null when the key is absent.
     */
    @SerializedName("routes")
    private ArrayList<ArrayList<Double>> routes;

    @SerializedName("unique_id")
    private String uniqueId;

    /**
     * timezone is a primitive int, so it reads as 0 when the key is missing.
     */
    @SerializedName("timezone")
    private int timeZone;

    private String token = "";

    private String gps_id;

    /**
     * Java serialization of this object with a non-null status_time also needs StatusTimeModel to
     * be serializable.
     */
    private StatusTimeModel status_time;


    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getOrderDate() {
        return orderDate;
    }

    public void setOrderDate(String orderDate) {
        this.orderDate = orderDate;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getLabelStatus() {
        return labelStatus;
    }

    public void setLabelStatus(String label_status) {
        this.labelStatus = label_status;
    }

    public String getShippingMethod() {
        return shippingMethod;
    }

    public void setShippingMethod(String shippingMethod) {
        this.shippingMethod = shippingMethod;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getOrderOlo() {
        return orderOlo;
    }

    public void setOrderOlo(String orderOlo) {
        this.orderOlo = orderOlo;
    }

    public String getOrder_id_pulse() {
        return order_id_pulse;
    }

    public void setOrder_id_pulse(String orderIdOlo) {
        this.order_id_pulse = orderIdOlo;
    }

    public String getStatusTbike() {
        return statusTbike;
    }

    public void setStatusTbike(String statusTbike) {
        this.statusTbike = statusTbike;
    }

    public String getOrderTime() {
        return orderTime;
    }

    public void setOrderTime(String orderTime) {
        this.orderTime = orderTime;
    }

    public String getOrderPlacedTime() {
        return orderPlacedTime;
    }

    public void setOrderPlacedTime(String orderPlacedTime){
        this.orderPlacedTime = orderPlacedTime;
    }

    public String getTrackingCode() {
        return trackingCode;
    }

    public void setTrackingCode(String trackingCode) {
        this.trackingCode = trackingCode;
    }

    public double getLongStore() {
        return longStore;
    }

    public void setLongStore(double longStore) {
        this.longStore = longStore;
    }

    public double getLatStore() {
        return latStore;
    }

    public void setLatStore(double latStore) {
        this.latStore = latStore;
    }

    public double getLongDestination() {
        return longDestination;
    }

    public void setLongDestination(double longDestination) {
        this.longDestination = longDestination;
    }

    public double getLatDestination() {
        return latDestination;
    }

    public void setLatDestination(double latDestination) {
        this.latDestination = latDestination;
    }

    public String getDriverName() {
        return driverName;
    }

    public void setDriverName(String driverName) {
        this.driverName = driverName;
    }

    public double getLongDriver() {
        return longDriver;
    }

    public void setLongDriver(double longDriver) {
        this.longDriver = longDriver;
    }

    public double getLatDriver() {
        return latDriver;
    }

    public void setLatDriver(double latDriver) {
        this.latDriver = latDriver;
    }

    public String getStoreCode() {
        return storeCode;
    }

    public void setStoreCode(String storeCode) {
        this.storeCode = storeCode;
    }

    /**
     * Returns the stored list itself, so a caller that edits it changes this model.
     */
    public ArrayList<ArrayList<Double>> getRoutes() {
        return routes;
    }

    public void setRoutes(ArrayList<ArrayList<Double>> routes) {
        this.routes = routes;
    }

    public int getTimeZone() {
        return timeZone;
    }

    public void setTimeZone(int timeZone) {
        this.timeZone = timeZone;
    }

    public String getToken() {
        return token;
    }

    /**
     * Accepts null, which replaces the empty-string default.
     */
    public void setToken(String token) {
        this.token = token;
    }

    public String getUniqueId() {
        return uniqueId;
    }

    public void setUniqueId(String uniqueId) {
        this.uniqueId = uniqueId;
    }

    public String getGps_id() {
        return gps_id;
    }

    public void setGps_id(String gps_id) {
        this.gps_id = gps_id;
    }

    public StatusTimeModel getStatus_time() {
        return status_time;
    }

    public void setStatus_time(StatusTimeModel status_time) {
        this.status_time = status_time;
    }

    public String getOrderDeliveryDate() {
        return orderDeliveryDate;
    }

    public void setOrderDeliveryDate(String orderDeliveryDate) {
        this.orderDeliveryDate = orderDeliveryDate;
    }
}
