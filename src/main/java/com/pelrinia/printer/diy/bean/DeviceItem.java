/*
 * Serializable record of a device with a name, MAC, image URL, id and an enabled flag; equality
 * rests on the name, MAC and id only.
 */
package com.pelrinia.printer.diy.bean;

import java.io.Serializable;
import java.util.Objects;

public class DeviceItem implements Serializable {
    private String name;
    private String mac;
    private String imgUrl;
    private long id;
    private boolean enable;

    public DeviceItem() {
    }

    public DeviceItem(String name, String mac, long id, String imgUrl) {
        this.name = name;
        this.mac = mac;
        this.id = id;
        this.imgUrl = imgUrl;
    }

    /**
     * The image URL and enabled flag are ignored, so two items that differ only there are equal;
     * this matches hashCode.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof DeviceItem)) return false;
        DeviceItem that = (DeviceItem) o;
        return
                Objects.equals(getName(), that.getName()) &&
                Objects.equals(getMac(), that.getMac()) &&
                getId() == that.id;
    }

    /**
     * The primitive flag is boxed on return and starts out false.
     */
    public Boolean getEnable() {
        return enable;
    }

    public long getId() {
        return id;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getMac() {
        return mac;
    }

    public String getName() {
        return name;
    }

    /**
     * Hashes the same three fields that equals compares.
     */
    @Override
    public int hashCode() {
        return Objects.hash(getName(), getMac(), getId());
    }

    /**
     * The Boolean is unboxed on assignment, so value must not be null.
     */
    public void setEnable(Boolean value) {
        enable = value;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public void setName(String name) {
        this.name = name;
    }
}
