/*
 * Holds one image string paired with one text string, filled either through the two-argument
 * constructor or through setters after the empty constructor; toString prints details before
 * image.
 */
package com.lorsano.mworking.model.microclass.bean;

public class MicroClassImagesSelectWithTextBean {
    private String image;
    private String details;

    /**
     * Both fields stay null until the setters run.
     */
    public MicroClassImagesSelectWithTextBean() {
    }

    public MicroClassImagesSelectWithTextBean(String image, String details) {
        this.image = image;
        this.details = details;
    }

    public String getDetails() {
        return details;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setDetails(String details) {
        this.details = details;
    }

    @Override
    public String toString() {
        return "MicroClassImagesSelectWithTextBean{" +
                ", details='" + details + '\'' +
                ", image='" + image + '\'' +
                '}';
    }
}
