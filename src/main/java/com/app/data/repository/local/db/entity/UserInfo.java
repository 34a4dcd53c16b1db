/*
 * Holds one court case record as a Room entity stored in the "UserInfo" table, keyed by case
 * number. Room reaches the private fields through the matching getters and setters, which copy
 * values in and out without checking or converting them.
 */
package com.app.data.repository.local.db.entity;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.io.Serializable;

@Entity(tableName = "UserInfo")
public class UserInfo implements Serializable {


    private String contact;
    private String  caseId;
    private String   head;
    /**
     * Dates are stored as plain strings: nothing here parses them, checks their format, or checks
     * that the task start comes before its end.
     */
    private String   orderDate;
    private String   petitionersName;
    private String   taskStartDate;
    @PrimaryKey
    private int   caseNo;
    private String   judge;
    private String   taskEndDate;
    private String petitionerAdvocatets;




    /**
     * String.valueOf turns a null caseId into the text "null" instead of throwing.
     */
    @Override
    public String toString() {
        return String.valueOf(this.caseId);
    }

    public String getCaseId() {
        return caseId;
    }

    public int getCaseNo() {
        return caseNo;
    }

    public String getContact() {
        return contact;
    }

    public String getHead() {
        return head;
    }

    public String getJudge() {
        return judge;
    }

    public String getOrderDate() {
        return orderDate;
    }

    public String getPetitionerAdvocatets() {
        return petitionerAdvocatets;
    }

    public String getPetitionersName() {
        return petitionersName;
    }

    public String getTaskEndDate() {
        return taskEndDate;
    }

    public String getTaskStartDate() {
        return taskStartDate;
    }

    /**
     * Setters assign directly, so nulls and empty strings are stored as given.
     */
    public void setCaseId(String caseId) {
        this.caseId = caseId;
    }

    public void setCaseNo(int caseNo) {
        this.caseNo = caseNo;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public void setHead(String head) {
        this.head = head;
    }

    public void setJudge(String judge) {
        this.judge = judge;
    }

    public void setOrderDate(String orderDate) {
        this.orderDate = orderDate;
    }

    public void setPetitionerAdvocatets(String petitionerAdvocatets) {
        this.petitionerAdvocatets = petitionerAdvocatets;
    }

    public void setPetitionersName(String petitionersName) {
        this.petitionersName = petitionersName;
    }

    public void setTaskEndDate(String taskEndDate) {
        this.taskEndDate = taskEndDate;
    }

    public void setTaskStartDate(String taskStartDate) {
        this.taskStartDate = taskStartDate;
    }
}
