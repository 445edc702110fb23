package com.lorsano.mworking.widget.filter;

/**
 * One option of a filter group in PopupFilterWindow. type 1 is a checkbox option, 2 a date field
 * and 3 an editable value (see ChildTypeAdapter). key is the shown label and value what the
 * option stands for (the code sent to the server, the picked date or the typed text). The history
 * fields keep the state of the last commit, so a cancel can restore it.
 */
public class FilterChildEntity {
    private String key;
    private String value;
    private int type;
    private int category;
    private boolean checked;
    private boolean checkHistory;
    private String historyValue;

    public FilterChildEntity(String key, String value, int type) {
        this.key = key;
        this.value = value;
        this.type = type;
        this.historyValue = value;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public int getType() {
        return type;
    }

    /**
     * For edit rows: 1 asks for a name (no unit shown), anything else for a number.
     */
    public int getCategory() {
        return category;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public boolean isCheckHistory() {
        return checkHistory;
    }

    public void setCheckHistory(boolean checkHistory) {
        this.checkHistory = checkHistory;
    }

    public String getHistoryValue() {
        return historyValue;
    }

    public void setHistoryValue(String historyValue) {
        this.historyValue = historyValue;
    }
}
