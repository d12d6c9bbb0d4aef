/*
 * Holds a check-in response: an int err_code beside a nested DataBean with check-in state and
 * credit counts. Every member is a private field behind a plain getter and setter that does no
 * checking.
 */
package com.app.service.response;

/**
 * 用户签到情况，响应数据
 */
public class RspCheckIn {

    /**
     * Null until setData is called, so callers must check it before reading any DataBean value.
     */
    private DataBean data;
    /**
     * Defaults to 0 when never set, and this class gives no particular code a meaning.
     */
    private int err_code;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public int getErr_code() {
        return err_code;
    }

    public void setErr_code(int err_code) {
        this.err_code = err_code;
    }

    /**
     * Static nested, so it can be built without an RspCheckIn instance; its int fields start at 0
     * and its booleans at false until set.
     */
    public static class DataBean {
        private boolean already_checkin;
        /**
         * Kept as an unparsed String, so any date handling is up to the caller; null until set.
         */
        private String last_checkin;
        private int checkin_days;
        private int today_credit;
        private int tomorrow_credit;
        /**
         * These three counters are stored independently, and nothing in this class relates them to
         * checkin_days or to each other.
         */
        private int day_three;
        private int day_four;
        private int day_five;
        private int credit;
        /**
         * presented, presented_credit and presented_showed are independent fields; setting one
         * never changes the others.
         */
        private boolean presented;
        private int presented_credit;
        private boolean presented_showed;

        public boolean isAlready_checkin() {
            return already_checkin;
        }

        public void setAlready_checkin(boolean already_checkin) {
            this.already_checkin = already_checkin;
        }

        public String getLast_checkin() {
            return last_checkin;
        }

        public void setLast_checkin(String last_checkin) {
            this.last_checkin = last_checkin;
        }

        public int getCheckin_days() {
            return checkin_days;
        }

        public void setCheckin_days(int checkin_days) {
            this.checkin_days = checkin_days;
        }

        public int getToday_credit() {
            return today_credit;
        }

        public void setToday_credit(int today_credit) {
            this.today_credit = today_credit;
        }

        public int getTomorrow_credit() {
            return tomorrow_credit;
        }

        public void setTomorrow_credit(int tomorrow_credit) {
            this.tomorrow_credit = tomorrow_credit;
        }

        public int getDay_three() {
            return day_three;
        }

        public void setDay_three(int day_three) {
            this.day_three = day_three;
        }

        public int getDay_four() {
            return day_four;
        }

        public void setDay_four(int day_four) {
            this.day_four = day_four;
        }

        public int getDay_five() {
            return day_five;
        }

        public void setDay_five(int day_five) {
            this.day_five = day_five;
        }

        public int getCredit() {
            return credit;
        }

        public void setCredit(int credit) {
            this.credit = credit;
        }

        public boolean isPresented() {
            return presented;
        }

        public void setPresented(boolean presented) {
            this.presented = presented;
        }

        public int getPresented_credit() {
            return presented_credit;
        }

        public void setPresented_credit(int presented_credit) {
            this.presented_credit = presented_credit;
        }

        public boolean isPresented_showed() {
            return presented_showed;
        }

        public void setPresented_showed(boolean presented_showed) {
            this.presented_showed = presented_showed;
        }
    }
}
