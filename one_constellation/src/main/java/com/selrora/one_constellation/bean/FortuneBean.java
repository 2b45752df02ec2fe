/*
 * Holds a sign's horoscope answer in three layers: an outer envelope with code, msg and the app's
 * date stamp, an inner result with its own status and msg, and five period blocks. Reaching a
 * period goes through both layers, as in getResult().getResult().getToday(), and either layer can
 * carry its own msg. Only the date fields have setters, so nothing else changes after parsing.
 */
package com.selrora.one_constellation.bean;

/** a sign's fortune from the horoscope service; date is stamped by the app when it caches one */
public class FortuneBean {
    /** "10000": answered */
    private String code;
    private String msg;
    /**
     * Filled only through setDate or parsing; no other outer field has a setter.
     */
    private String date;
    /**
     * The inner layer, which itself holds a status, a msg and a further result.
     */
    private ResultBeanX result;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public ResultBeanX getResult() {
        return result;
    }

    /**
     * A second envelope inside the first: its status and msg report on the lookup apart from the
     * outer code and msg, so both need checking before the periods are read.
     */
    public static class ResultBeanX {
        /** 0: found */
        private int status;
        /**
         * A message of the inner layer, separate from the outer msg.
         */
        private String msg;
        private ResultBean result;

        public int getStatus() {
            return status;
        }

        public String getMsg() {
            return msg;
        }

        public ResultBean getResult() {
            return result;
        }

        /**
         * Groups the five periods. Each period is its own type with its own set of fields, so they
         * can't be handled as one type.
         */
        public static class ResultBean {
            private TodayBean today;
            private TomorrowBean tomorrow;
            private WeekBean week;
            private MonthBean month;
            private YearBean year;

            public TodayBean getToday() {
                return today;
            }

            public TomorrowBean getTomorrow() {
                return tomorrow;
            }

            public WeekBean getWeek() {
                return week;
            }

            public MonthBean getMonth() {
                return month;
            }

            public YearBean getYear() {
                return year;
            }

            /**
             * Today and tomorrow have the same ten fields but are separate classes, so a field
             * added to one is not in the other.
             */
            public static class TodayBean {
                /**
                 * The period's own date, apart from the outer date; it is the only field of this
                 * block with a setter.
                 */
                private String date;
                /** stars, "1".."5" */
                private String summary;
                private String presummary;
                private String love;
                private String career;
                private String health;
                private String money;
                /** the best matching sign */
                private String star;
                private String color;
                /**
                 * Kept as text like every value here, so using it as a number needs parsing.
                 */
                private String number;

                public String getDate() {
                    return date;
                }

                /**
                 * The only way besides parsing to change a day block.
                 */
                public void setDate(String date) {
                    this.date = date;
                }

                public String getSummary() {
                    return summary;
                }

                public String getPresummary() {
                    return presummary;
                }

                public String getLove() {
                    return love;
                }

                public String getCareer() {
                    return career;
                }

                public String getHealth() {
                    return health;
                }

                public String getMoney() {
                    return money;
                }

                public String getStar() {
                    return star;
                }

                public String getColor() {
                    return color;
                }

                public String getNumber() {
                    return number;
                }
            }

            /**
             * Same fields and getters as TodayBean, summary and star included.
             */
            public static class TomorrowBean {
                private String date;
                private String summary;
                private String presummary;
                private String love;
                private String career;
                private String health;
                private String money;
                private String star;
                private String color;
                private String number;

                public String getDate() {
                    return date;
                }

                /**
                 * Like TodayBean.setDate, the only setter of the block.
                 */
                public void setDate(String date) {
                    this.date = date;
                }

                public String getSummary() {
                    return summary;
                }

                public String getPresummary() {
                    return presummary;
                }

                public String getLove() {
                    return love;
                }

                public String getCareer() {
                    return career;
                }

                public String getHealth() {
                    return health;
                }

                public String getMoney() {
                    return money;
                }

                public String getStar() {
                    return star;
                }

                public String getColor() {
                    return color;
                }

                public String getNumber() {
                    return number;
                }
            }

            /**
             * The week has love, career, health and money as the days do, plus job, but no date,
             * summary, star, color or number.
             */
            public static class WeekBean {
                private String love;
                private String career;
                private String health;
                private String money;
                private String job;

                public String getLove() {
                    return love;
                }

                public String getCareer() {
                    return career;
                }

                public String getHealth() {
                    return health;
                }

                public String getMoney() {
                    return money;
                }

                public String getJob() {
                    return job;
                }
            }

            /**
             * The month has summary and the four topics, but no date or job.
             */
            public static class MonthBean {
                private String summary;
                private String love;
                private String career;
                private String health;
                private String money;

                public String getSummary() {
                    return summary;
                }

                public String getLove() {
                    return love;
                }

                public String getCareer() {
                    return career;
                }

                public String getHealth() {
                    return health;
                }

                public String getMoney() {
                    return money;
                }
            }

            /**
             * The year has summary, love, career and money, with no health field, unlike the day,
             * week and month blocks.
             */
            public static class YearBean {
                private String summary;
                private String love;
                private String career;
                private String money;

                public String getSummary() {
                    return summary;
                }

                public String getLove() {
                    return love;
                }

                public String getCareer() {
                    return career;
                }

                public String getMoney() {
                    return money;
                }
            }
        }
    }
}
