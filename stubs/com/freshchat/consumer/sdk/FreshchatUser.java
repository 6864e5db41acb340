// Stand-in for the Freshchat SDK's user: keeps what it is given.
package com.freshchat.consumer.sdk;

public class FreshchatUser {

    public String firstName;
    public String lastName;
    public String email;
    public String phoneCountryCode;
    public String phone;

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setPhone(String countryCode, String phone) {
        phoneCountryCode = countryCode;
        this.phone = phone;
    }
}
