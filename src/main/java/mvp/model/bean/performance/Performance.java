/*
 * Models the performance home page as nested holders. The outer class carries the user's identity
 * and two flags, SelfBean groups the user's own results into month, quarter and year lists of
 * MonthBean, and each MonthBean holds its index rows as MetricBean. MonthBeanX is a separate page
 * of subordinates' results made of ListBean rows. Only MonthBean and MetricBean are Parcelable, so
 * one period's result with its indexes can be passed between screens, while the page object,
 * SelfBean and the subordinate rows cannot be put into a Parcel as they stand.
 */
package mvp.model.bean.performance;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * The performance home page: who the user is, the user's own results, and whether the user is a
 * performance manager (supers 1) or has subordinates (subordinate 1).
 */
public class Performance {

    private String name;
    private String imgurl;
    private String dpt;
    private String role;
    /**
     * Per the class comment, 1 is the yes value for supers and subordinate; an unset flag stays 0,
     * which is not 1.
     */
    private int supers;
    private int subordinate;
    /**
     * self is null until set, so code reading the user's own results has to handle a page where it
     * was never filled.
     */
    private SelfBean self;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImgurl() {
        return imgurl;
    }

    public void setImgurl(String imgurl) {
        this.imgurl = imgurl;
    }

    public String getDpt() {
        return dpt;
    }

    public void setDpt(String dpt) {
        this.dpt = dpt;
    }

    public String getRole() {
        return role;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public int getSupers() {
        return supers;
    }

    public void setSupers(int supers) {
        this.supers = supers;
    }

    public int getSubordinate() {
        return subordinate;
    }

    public void setSubordinate(int subordinate) {
        this.subordinate = subordinate;
    }

    public SelfBean getSelf() {
        return self;
    }

    public void setSelf(SelfBean self) {
        this.self = self;
    }

    /**
     * The user's own results, by month, quarter and year.
     */
    public static class SelfBean {

        /**
         * All three period lists use the same MonthBean shape. Once an item is taken out of its
         * list, only its time code tells a month entry from a quarter or year entry.
         */
        private List<MonthBean> month;
        private List<MonthBean> quarter;
        private List<MonthBean> year;

        public List<MonthBean> getMonth() {
            return month;
        }

        public void setMonth(List<MonthBean> month) {
            this.month = month;
        }

        public List<MonthBean> getQuarter() {
            return quarter;
        }

        public void setQuarter(List<MonthBean> quarter) {
            this.quarter = quarter;
        }

        public List<MonthBean> getYear() {
            return year;
        }

        public void setYear(List<MonthBean> year) {
            this.year = year;
        }

        /**
         * The user's performance of one period: time is the period code ("2016-05", "2016Q3",
         * "2016Y0" ...), perf_value of perf_base is the score reached, ppid the record, metric its
         * indexes.
         */
        public static class MonthBean implements Parcelable {

            private String ppid;
            private String time;
            /**
             * perf_value and perf_base are both ints, so a share must not be taken as perf_value /
             * perf_base: 85 of 90 gives 0 that way, while perf_value * 100 / perf_base gives 94. A
             * perf_base of 0 throws ArithmeticException on either form.
             */
            private int perf_value;
            private int perf_base;
            private List<MetricBean> metric;

            /**
             * The empty constructor is kept beside the protected Parcel one so the class can still
             * be created and filled through setters.
             */
            public MonthBean() {
            }

            public String getPpid() {
                return ppid;
            }

            public void setPpid(String ppid) {
                this.ppid = ppid;
            }

            public String getTime() {
                return time;
            }

            public void setTime(String time) {
                this.time = time;
            }

            public int getPerf_value() {
                return perf_value;
            }

            public void setPerf_value(int perf_value) {
                this.perf_value = perf_value;
            }

            public int getPerf_base() {
                return perf_base;
            }

            public void setPerf_base(int perf_base) {
                this.perf_base = perf_base;
            }

            public List<MetricBean> getMetric() {
                return metric;
            }

            public void setMetric(List<MetricBean> metric) {
                this.metric = metric;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(this.ppid);
                dest.writeString(this.time);
                dest.writeInt(this.perf_value);
                dest.writeInt(this.perf_base);
                // writeTypedList writes the list size and then each MetricBean through its own
                // writeToParcel. A null list is written as a marker that createTypedArrayList
                // turns back into null rather than an empty list.
                dest.writeTypedList(this.metric);
            }

            /**
             * Reads the fields in the order writeToParcel writes them.
             */
            protected MonthBean(Parcel in) {
                this.ppid = in.readString();
                this.time = in.readString();
                this.perf_value = in.readInt();
                this.perf_base = in.readInt();
                // Reads the metric list with MetricBean.CREATOR, so MetricBean must stay
                // Parcelable, and its own write and read order must match, for this record to come
                // back intact.
                this.metric = in.createTypedArrayList(MetricBean.CREATOR);
            }

            /**
             * The platform uses this CREATOR to rebuild a MonthBean, including its metric list,
             * from a Parcel.
             */
            public static final Creator<MonthBean> CREATOR = new Creator<MonthBean>() {
                @Override
                public MonthBean createFromParcel(Parcel source) {
                    return new MonthBean(source);
                }

                @Override
                public MonthBean[] newArray(int size) {
                    return new MonthBean[size];
                }
            };

            /**
             * One index of the period: its name, the score reached out of 100 and its weight in
             * percent.
             */
            public static class MetricBean implements Parcelable {

                private String name;
                /**
                 * value and weight are ints, so fractional scores or weights cannot be held here.
                 */
                private int value;
                private int weight;

                public MetricBean() {
                }

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public int getValue() {
                    return value;
                }

                public void setValue(int value) {
                    this.value = value;
                }

                public int getWeight() {
                    return weight;
                }

                public void setWeight(int weight) {
                    this.weight = weight;
                }

                @Override
                public int describeContents() {
                    return 0;
                }

                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    // Written as string, int, int. The Parcel constructor below must read the same
                    // three in this order, because the enclosing MonthBean's list reading depends
                    // on each item consuming exactly its own values.
                    dest.writeString(this.name);
                    dest.writeInt(this.value);
                    dest.writeInt(this.weight);
                }

                /**
                 * Reads the fields in the order writeToParcel writes them.
                 */
                protected MetricBean(Parcel in) {
                    this.name = in.readString();
                    this.value = in.readInt();
                    this.weight = in.readInt();
                }

                /**
                 * Used by MonthBean when it reads its metric list, and by the platform for a
                 * MetricBean on its own.
                 */
                public static final Creator<MetricBean> CREATOR = new Creator<MetricBean>() {
                    @Override
                    public MetricBean createFromParcel(Parcel source) {
                        return new MetricBean(source);
                    }

                    @Override
                    public MetricBean[] newArray(int size) {
                        return new MetricBean[size];
                    }
                };
            }
        }
    }

    /**
     * One page of the subordinates' results of a period type, with the total count.
     */
    public static class MonthBeanX {

        /**
         * total is kept apart from list, so list.size() counts only the rows of this page and not
         * the full result set.
         */
        private int total;
        private List<ListBean> list;

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * A subordinate's result of one period.
         */
        public static class ListBean {

            private String ppid;
            private String eid;
            private String name;
            private String imgurl;
            private String dpt;
            private String role;
            private String time;
            /**
             * This is the same perf_value and perf_base pair as in MonthBean, with the same
             * integer division and zero base rules. ListBean has no index rows and is not
             * Parcelable.
             */
            private int perf_value;
            private int perf_base;

            public String getPpid() {
                return ppid;
            }

            public void setPpid(String ppid) {
                this.ppid = ppid;
            }

            public String getEid() {
                return eid;
            }

            public void setEid(String eid) {
                this.eid = eid;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getImgurl() {
                return imgurl;
            }

            public void setImgurl(String imgurl) {
                this.imgurl = imgurl;
            }

            public String getDpt() {
                return dpt;
            }

            public void setDpt(String dpt) {
                this.dpt = dpt;
            }

            public String getRole() {
                return role;
            }

            public void setRole(String role) {
                this.role = role;
            }

            public String getTime() {
                return time;
            }

            public void setTime(String time) {
                this.time = time;
            }

            public int getPerf_value() {
                return perf_value;
            }

            public void setPerf_value(int perf_value) {
                this.perf_value = perf_value;
            }

            public int getPerf_base() {
                return perf_base;
            }

            public void setPerf_base(int perf_base) {
                this.perf_base = perf_base;
            }
        }
    }
}
