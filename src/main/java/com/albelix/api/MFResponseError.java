package com.albelix.api;

/**
 * The error of one request: a code (0 while there is none), a title and a description for the user, and the
 * error code the server sent, if any.
 */
public class MFResponseError {

    private int code = 0;
    private String title;
    private String description;
    private String serverSideErrorCode;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public boolean hasErrorTitle() {
        return title != null && title.length() > 0;
    }

    public boolean hasErrorDescription() {
        return description != null && description.length() > 0;
    }

    public String getServerSideErrorCode() {
        return serverSideErrorCode;
    }

    public void setServerSideErrorCode(String serverSideErrorCode) {
        this.serverSideErrorCode = serverSideErrorCode;
    }
}
