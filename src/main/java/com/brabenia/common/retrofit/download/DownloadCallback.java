/*
 * Reports a download's progress, its finished file, or a failure message.
 */
package com.brabenia.common.retrofit.download;

import java.io.File;

public interface DownloadCallback {

    void onSuccess(File file);

    void downloadProgress(float progress);

    void onFailure(String msg);

}
