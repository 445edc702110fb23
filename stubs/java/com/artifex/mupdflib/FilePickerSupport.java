/*
 * Stand-in for the local MuPDF library: lets a page adapter ask the app to pick a file for a form
 * field (the app passes none).
 */
package com.artifex.mupdflib;

public interface FilePickerSupport {
}
