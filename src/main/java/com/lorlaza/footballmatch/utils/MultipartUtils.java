/*
 * Builds multipart form-data parts for uploading files, one part per file labelled image/jpg
 * whatever its real type; the two methods differ only in the field name, "files" versus "file".
 */
package com.lorlaza.footballmatch.utils;

import java.io.File;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class MultipartUtils {
    public static List<MultipartBody.Part> buildFilesParts(List<File> fileList){
        MultipartBody.Builder builder = new MultipartBody.Builder()
                .setType(MultipartBody.FORM);
        if(fileList.size() == 0){
            // OkHttp refuses to build a multipart body with no parts, so an empty list yields one
            // empty text field under the same name instead.
            builder.addFormDataPart("files", "");
        }else{
            for(int i = 0; i < fileList.size(); i++){
                File file = fileList.get(i);
                RequestBody requestBody = RequestBody.create(MediaType.parse("image/jpg"), file);
                builder.addFormDataPart("files",file.getName(),requestBody);
            }
        }
        // Only the parts are returned, for the caller to add to its own request; this builder's
        // boundary is discarded.
        return builder.build().parts();
    }

    public static List<MultipartBody.Part> buildFileParts(List<File> fileList){
        MultipartBody.Builder builder = new MultipartBody.Builder()
                .setType(MultipartBody.FORM);
        if(fileList.size() == 0){
            builder.addFormDataPart("file", "");
        }else{
            for(int i = 0; i < fileList.size(); i++){
                File file = fileList.get(i);
                RequestBody requestBody = RequestBody.create(MediaType.parse("image/jpg"), file);
                builder.addFormDataPart("file",file.getName(),requestBody);
            }
        }
        return builder.build().parts();
    }
}
