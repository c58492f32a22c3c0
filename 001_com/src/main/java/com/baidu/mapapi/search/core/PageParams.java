/*
 * Holds a page index and a page size and lets Android pass them between components as a
 * Parcelable. writeToParcel writes the two ints, and the Parcel constructor, reached through
 * CREATOR, reads them back in the same order.
 */
package com.baidu.mapapi.search.core;

import android.os.Parcel;
import android.os.Parcelable;

public class PageParams implements Parcelable {

    /**
     * Both fields start at -1 until a setter changes them, and no setter checks the range.
     */
    private int pageIndex = -1;

    private int pageSize = -1;

    public PageParams() {
    }

    /**
     * Reads pageIndex before pageSize, the order writeToParcel writes them; swapping either side
     * would swap the two values.
     */
    protected PageParams(Parcel in) {
        pageIndex = in.readInt();
        pageSize = in.readInt();
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(pageIndex);
        dest.writeInt(pageSize);
    }

    public static final Creator<PageParams> CREATOR = new Creator<PageParams>() {
        @Override
        public PageParams createFromParcel(Parcel in) {
            return new PageParams(in);
        }

        @Override
        public PageParams[] newArray(int size) {
            return new PageParams[size];
        }
    };
}
