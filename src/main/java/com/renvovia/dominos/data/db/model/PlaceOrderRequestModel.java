/*
 * Collects an order's details through one setter per field, starting from the empty constructor,
 * and hands them out again through the getters. To pass the form to another screen, it is written
 * to a Parcel. writeToParcel writes the thirty-four fields in declaration order: strings
 * throughout, except latitude and longitude as doubles and fav_order as an int. The Parcel
 * constructor reads them back with the matching read calls in the same order. Any field added,
 * removed or moved must change in both lists, or every later value lands in the wrong field.
 */
package com.renvovia.dominos.data.db.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The order form the cart fills in before placing an order: the items as a JSON array text, the
 * delivery or pickup address, the customer's details and the payment code. The presenter sends its
 * values as form fields. Parcelable: the online payment screens receive it.
 */
public class PlaceOrderRequestModel implements Parcelable {
    private String survey_address_id;
    private String mobile;
    private String items;
    private String service_method;
    private String store_code;
    private String firstname;
    private String lastname;
    private String email;
    private String contact_number;
    private String contact_ext;
    private String contact_type;
    private String payment_code;
    private String order_source;
    private String delivery_time;
    private String remarks;
    /**
     * These are primitive doubles, so an order without coordinates carries 0.0 rather than null.
     * They go through writeDouble and readDouble, not writeString.
     */
    private double latitude;
    private double longitude;
    private String floor;
    private String place;
    private String substreet;
    private String tower;
    private String kav;
    private String affiliate_vendor;
    private String deeplink_url;
    private String street;
    private String city;
    private String region;
    /**
     * Holds a whole-address line kept apart from street, city, region and post_code; nothing here
     * keeps these fields consistent with each other.
     */
    private String address;
    private String post_code;
    private String uid;
    private String reCaptcha;
    private String uniqueToken;
    private String totalAmount;
    /**
     * An int, written with writeInt and 0 when never set.
     */
    private int fav_order;

    /**
     * Leaves every String null, both coordinates at 0.0 and fav_order at 0 until the setters fill
     * them.
     */
    public PlaceOrderRequestModel() {
    }

    /**
     * Must read in exactly writeToParcel's sequence, because a Parcel keeps no field names. For
     * example, swapping the reads of email and contact_number would silently exchange the two
     * values, and a missing read shifts every value after it.
     */
    protected PlaceOrderRequestModel(Parcel in) {
        survey_address_id = in.readString();
        mobile = in.readString();
        items = in.readString();
        service_method = in.readString();
        store_code = in.readString();
        firstname = in.readString();
        lastname = in.readString();
        email = in.readString();
        contact_number = in.readString();
        contact_ext = in.readString();
        contact_type = in.readString();
        payment_code = in.readString();
        order_source = in.readString();
        delivery_time = in.readString();
        remarks = in.readString();
        // Read as doubles to match the writeDouble calls; any other read call here would misalign
        // every value after it.
        latitude = in.readDouble();
        longitude = in.readDouble();
        floor = in.readString();
        place = in.readString();
        substreet = in.readString();
        tower = in.readString();
        kav = in.readString();
        affiliate_vendor = in.readString();
        deeplink_url = in.readString();
        street = in.readString();
        city = in.readString();
        region = in.readString();
        address = in.readString();
        post_code = in.readString();
        uid = in.readString();
        reCaptcha = in.readString();
        uniqueToken = in.readString();
        totalAmount = in.readString();
        // The last value, read as an int to match the writeInt at the end of writeToParcel.
        fav_order = in.readInt();
    }

    /**
     * Android looks up this public static field by the name CREATOR to rebuild the form, so the
     * name must stay.
     */
    public static final Creator<PlaceOrderRequestModel> CREATOR = new Creator<PlaceOrderRequestModel>() {
        @Override
        public PlaceOrderRequestModel createFromParcel(Parcel in) {
            return new PlaceOrderRequestModel(in);
        }

        @Override
        public PlaceOrderRequestModel[] newArray(int size) {
            // Gives an array of nulls of the requested length, which Parcel fills when it reads an
            // array of these forms.
            return new PlaceOrderRequestModel[size];
        }
    };

    /**
     * Returns 0 because no field is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Same order as the Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(survey_address_id);
        dest.writeString(mobile);
        dest.writeString(items);
        dest.writeString(service_method);
        dest.writeString(store_code);
        dest.writeString(firstname);
        dest.writeString(lastname);
        dest.writeString(email);
        dest.writeString(contact_number);
        dest.writeString(contact_ext);
        dest.writeString(contact_type);
        dest.writeString(payment_code);
        dest.writeString(order_source);
        dest.writeString(delivery_time);
        dest.writeString(remarks);
        // A coordinate that was never set is written as 0.0.
        dest.writeDouble(latitude);
        dest.writeDouble(longitude);
        dest.writeString(floor);
        dest.writeString(place);
        dest.writeString(substreet);
        dest.writeString(tower);
        dest.writeString(kav);
        dest.writeString(affiliate_vendor);
        dest.writeString(deeplink_url);
        dest.writeString(street);
        dest.writeString(city);
        dest.writeString(region);
        dest.writeString(address);
        dest.writeString(post_code);
        dest.writeString(uid);
        dest.writeString(reCaptcha);
        dest.writeString(uniqueToken);
        dest.writeString(totalAmount);
        // fav_order goes last, so a field appended after it must also be read after the readInt in
        // the constructor.
        dest.writeInt(fav_order);
    }

    public String getSurvey_address_id() {
        return survey_address_id;
    }

    public void setSurvey_address_id(String survey_address_id) {
        this.survey_address_id = survey_address_id;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getItems() {
        return items;
    }

    /**
     * Stores the string as given; nothing here checks that it is valid JSON.
     */
    public void setItems(String items) {
        this.items = items;
    }

    public String getService_method() {
        return service_method;
    }

    public void setService_method(String service_method) {
        this.service_method = service_method;
    }

    public String getStore_code() {
        return store_code;
    }

    public void setStore_code(String store_code) {
        this.store_code = store_code;
    }

    public String getFirstname() {
        return firstname;
    }

    public void setFirstname(String firstname) {
        this.firstname = firstname;
    }

    public String getLastname() {
        return lastname;
    }

    public void setLastname(String lastname) {
        this.lastname = lastname;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getContact_number() {
        return contact_number;
    }

    public void setContact_number(String contact_number) {
        this.contact_number = contact_number;
    }

    public String getContact_ext() {
        return contact_ext;
    }

    public void setContact_ext(String contact_ext) {
        this.contact_ext = contact_ext;
    }

    public String getContact_type() {
        return contact_type;
    }

    public void setContact_type(String contact_type) {
        this.contact_type = contact_type;
    }

    public String getPayment_code() {
        return payment_code;
    }

    public void setPayment_code(String payment_code) {
        this.payment_code = payment_code;
    }

    public String getOrder_source() {
        return order_source;
    }

    public void setOrder_source(String order_source) {
        this.order_source = order_source;
    }

    public String getDelivery_time() {
        return delivery_time;
    }

    public void setDelivery_time(String delivery_time) {
        this.delivery_time = delivery_time;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public double getLatitude() {
        return latitude;
    }

    /**
     * Takes a primitive double, so a caller with no position must pass a number such as 0.0; null
     * is not possible.
     */
    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public String getFloor() {
        return floor;
    }

    public void setFloor(String floor) {
        this.floor = floor;
    }

    public String getPlace() {
        return place;
    }

    public void setPlace(String place) {
        this.place = place;
    }

    public String getSubstreet() {
        return substreet;
    }

    public void setSubstreet(String substreet) {
        this.substreet = substreet;
    }

    public String getTower() {
        return tower;
    }

    public void setTower(String tower) {
        this.tower = tower;
    }

    public String getKav() {
        return kav;
    }

    public void setKav(String kav) {
        this.kav = kav;
    }

    public String getAffiliate_vendor() {
        return affiliate_vendor;
    }

    public void setAffiliate_vendor(String affiliate_vendor) {
        this.affiliate_vendor = affiliate_vendor;
    }

    public String getDeeplink_url() {
        return deeplink_url;
    }

    public void setDeeplink_url(String deeplink_url) {
        this.deeplink_url = deeplink_url;
    }

    public String getStreet() {
        return street;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getRegion() {
        return region;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getPost_code() {
        return post_code;
    }

    public void setPost_code(String post_code) {
        this.post_code = post_code;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getReCaptcha() {
        return reCaptcha;
    }

    public void setReCaptcha(String reCaptcha) {
        this.reCaptcha = reCaptcha;
    }

    public void setUniqueToken(String uniqueToken) {
        this.uniqueToken = uniqueToken;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    /**
     * Kept as text, so whatever format the caller passes, such as "125.50", is carried unchanged.
     */
    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }

    public int getFav_order() {
        return fav_order;
    }

    /**
     * Accepts any int; the class puts no range on it.
     */
    public void setFav_order(int fav_order) {
        this.fav_order = fav_order;
    }
}
