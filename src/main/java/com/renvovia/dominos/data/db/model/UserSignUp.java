/*
 * Holds a customer account record: names, contact details, date of birth, store, group and website
 * ids, timestamps and password fields. When parsed with Gson, each field maps to the JSON key in
 * its @SerializedName annotation. The class implements Parcelable so it can be passed between
 * Android components. writeToParcel flattens the fields in a fixed order, and the Parcel
 * constructor, called through CREATOR, reads them back in that same order. The empty constructor
 * lets an instance be built field by field with setters or by Gson.
 */
package com.renvovia.dominos.data.db.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class UserSignUp implements Parcelable {
    @SerializedName("customer_id")
    private String customer_id;

    @SerializedName("store_id")
    private String storeId;

    @SerializedName("password_confirmation")
    private String passwordConfirmation;

    @SerializedName("firstname")
    private String firstname;

    /**
     * Parcel has no boolean write used here, so this field is stored as a byte: 1 for true and 0
     * for false.
     */
    @SerializedName("dob_is_formated")
    private boolean dobIsFormated;

    @SerializedName("prefix")
    private String prefix;

    @SerializedName("created_at")
    private String createdAt;

    @SerializedName("entity_type_id")
    private String entityTypeId;

    @SerializedName("confirmation")
    private String confirmation;

    @SerializedName("entity_id")
    private String entityId;

    @SerializedName("contact_number")
    private String contactNumber;

    @SerializedName("lastname")
    private String lastname;

    @SerializedName("password")
    private String password;

    @SerializedName("contact_type")
    private String contactType;

    @SerializedName("updated_at")
    private String updatedAt;

    @SerializedName("disable_auto_group_change")
    private String disableAutoGroupChange;

    @SerializedName("group_id")
    private String groupId;

    @SerializedName("dob")
    private String dob;

    @SerializedName("contact_ext")
    private String contactExt;

    /**
     * The only int field; it travels through writeInt and readInt, and a missing JSON key leaves
     * it 0 rather than null.
     */
    @SerializedName("parent_id")
    private int parentId;

    @SerializedName("password_hash")
    private String passwordHash;

    @SerializedName("website_id")
    private String websiteId;

    @SerializedName("email")
    private String email;

    @SerializedName("created_in")
    private String createdIn;

    public UserSignUp() {
    }

    /**
     * Rebuilds an instance from a Parcel written by writeToParcel. Parcel values carry no names,
     * so each read here must match the write at the same position. Reordering, adding or removing
     * a field on one side only shifts every later value; for example, storeId's text would land in
     * customer_id, or an int would be read as a string. When adding a field, put its read and its
     * write at the same position in both methods.
     */
    protected UserSignUp(Parcel in) {
        customer_id = in.readString();
        storeId = in.readString();
        passwordConfirmation = in.readString();
        firstname = in.readString();
        // Reads the byte written for dobIsFormated; 0 gives false, and 1 or any other non-zero
        // value gives true.
        dobIsFormated = in.readByte() != 0;
        prefix = in.readString();
        createdAt = in.readString();
        entityTypeId = in.readString();
        confirmation = in.readString();
        entityId = in.readString();
        contactNumber = in.readString();
        lastname = in.readString();
        password = in.readString();
        contactType = in.readString();
        updatedAt = in.readString();
        disableAutoGroupChange = in.readString();
        groupId = in.readString();
        dob = in.readString();
        contactExt = in.readString();
        // Must be readInt, matching the writeInt at the same position; reading a string here would
        // throw every remaining field out of step.
        parentId = in.readInt();
        passwordHash = in.readString();
        websiteId = in.readString();
        email = in.readString();
        createdIn = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(customer_id);
        dest.writeString(storeId);
        dest.writeString(passwordConfirmation);
        dest.writeString(firstname);
        // Encodes the boolean as 1 for true or 0 for false, which the constructor's readByte() !=
        // 0 turns back into the same value.
        dest.writeByte((byte) (dobIsFormated ? 1 : 0));
        dest.writeString(prefix);
        dest.writeString(createdAt);
        dest.writeString(entityTypeId);
        dest.writeString(confirmation);
        dest.writeString(entityId);
        dest.writeString(contactNumber);
        dest.writeString(lastname);
        dest.writeString(password);
        dest.writeString(contactType);
        dest.writeString(updatedAt);
        dest.writeString(disableAutoGroupChange);
        dest.writeString(groupId);
        dest.writeString(dob);
        dest.writeString(contactExt);
        dest.writeInt(parentId);
        dest.writeString(passwordHash);
        dest.writeString(websiteId);
        dest.writeString(email);
        dest.writeString(createdIn);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this static field, which must be named CREATOR, to rebuild instances and
     * arrays when unparcelling; createFromParcel hands the Parcel to the constructor above.
     */
    public static final Creator<UserSignUp> CREATOR = new Creator<UserSignUp>() {
        @Override
        public UserSignUp createFromParcel(Parcel in) {
            return new UserSignUp(in);
        }

        @Override
        public UserSignUp[] newArray(int size) {
            // Returns an array of the requested size with every slot null.
            return new UserSignUp[size];
        }
    };

    public String getCustomer_id() {
        return customer_id;
    }

    public void setCustomer_id(String customer_id) {
        this.customer_id = customer_id;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setPasswordConfirmation(String passwordConfirmation) {
        this.passwordConfirmation = passwordConfirmation;
    }

    public String getPasswordConfirmation() {
        return passwordConfirmation;
    }

    public void setFirstname(String firstname) {
        this.firstname = firstname;
    }

    public String getFirstname() {
        return firstname;
    }

    public void setDobIsFormated(boolean dobIsFormated) {
        this.dobIsFormated = dobIsFormated;
    }

    public boolean isDobIsFormated() {
        return dobIsFormated;
    }

    public void setPrefix(String prefix) {
        this.prefix = prefix;
    }

    public String getPrefix() {
        return prefix;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setEntityTypeId(String entityTypeId) {
        this.entityTypeId = entityTypeId;
    }

    public String getEntityTypeId() {
        return entityTypeId;
    }

    public void setConfirmation(String confirmation) {
        this.confirmation = confirmation;
    }

    public String getConfirmation() {
        return confirmation;
    }

    public void setEntityId(String entityId) {
        this.entityId = entityId;
    }

    public String getEntityId() {
        return entityId;
    }

    public void setContactNumber(String contactNumber) {
        this.contactNumber = contactNumber;
    }

    public String getContactNumber() {
        return contactNumber;
    }

    public void setLastname(String lastname) {
        this.lastname = lastname;
    }

    public String getLastname() {
        return lastname;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getPassword() {
        return password;
    }

    public void setContactType(String contactType) {
        this.contactType = contactType;
    }

    public String getContactType() {
        return contactType;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public void setDisableAutoGroupChange(String disableAutoGroupChange) {
        this.disableAutoGroupChange = disableAutoGroupChange;
    }

    public String getDisableAutoGroupChange() {
        return disableAutoGroupChange;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setDob(String dob) {
        this.dob = dob;
    }

    public String getDob() {
        return dob;
    }

    public void setContactExt(String contactExt) {
        this.contactExt = contactExt;
    }

    public String getContactExt() {
        return contactExt;
    }

    public void setParentId(int parentId) {
        this.parentId = parentId;
    }

    public int getParentId() {
        return parentId;
    }

    public void setPasswordHash(String passwordHash) {
        this.passwordHash = passwordHash;
    }

    public String getPasswordHash() {
        return passwordHash;
    }

    public void setWebsiteId(String websiteId) {
        this.websiteId = websiteId;
    }

    public String getWebsiteId() {
        return websiteId;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getEmail() {
        return email;
    }

    public void setCreatedIn(String createdIn) {
        this.createdIn = createdIn;
    }

    public String getCreatedIn() {
        return createdIn;
    }
}
