/*
 * Builds ServicesApi proxies from RetrofitClient's auth client. Each call builds a fresh Retrofit
 * and OkHttpClient, and getApi takes its base URL from the shop.api.url system property.
 */
package com.renvovia.dominos.data.network;

public class NetworkHandler {

    public static ServicesApi getApi() {
        // Retrofit refuses a base URL whose path does not end in a slash, so a shop.api.url value
        // with a path must end in one.
        return RetrofitClient.getAuthClient(System.getProperty("shop.api.url", "https://shop.example/api/"), true).create(ServicesApi.class);
    }

    public static ServicesApi getTestApi() {
        return RetrofitClient.getAuthClient("", true).create(ServicesApi.class);
    }

}
