/*
 * Mutable bean holding one b_entrust row as EntrustDBDAO fills it. Its getters and setters store
 * and return references without checks or copies.
 */
package com.evlatro.remote.model;

import java.util.Date;

public class Entrust {
	
	/**
	 * Primary key, read as a string from the id column.
	 */
	private String id;
	/**
	 * The four Date fields receive the java.sql.Date values from ResultSet.getDate, held here as
	 * java.util.Date, and are null for SQL NULL.
	 */
	private Date insertTime;
	private Date updateTime;
	private String enSys;
	private String enSysBM;
	/**
	 * Set from the lookup argument rather than from a column, unlike the other fields.
	 */
	private String enedUserGH;
	private String enedUserName;
	private String enUserGH;
	private String enUserName;
	private Date enBeginTime;
	private Date enEndTime;
	/**
	 * Held as the single string read from the column, without further parsing.
	 */
	private String depCodes;
	
	public String getEnSys() {
		return enSys;
	}
	public void setEnSys(String enSys) {
		this.enSys = enSys;
	}
	public String getEnSysBM() {
		return enSysBM;
	}
	public void setEnSysBM(String enSysBM) {
		this.enSysBM = enSysBM;
	}
	public String getEnedUserGH() {
		return enedUserGH;
	}
	public void setEnedUserGH(String enedUserGH) {
		this.enedUserGH = enedUserGH;
	}
	public String getEnedUserName() {
		return enedUserName;
	}
	public void setEnedUserName(String enedUserName) {
		this.enedUserName = enedUserName;
	}
	public String getEnUserGH() {
		return enUserGH;
	}
	public void setEnUserGH(String enUserGH) {
		this.enUserGH = enUserGH;
	}
	public String getEnUserName() {
		return enUserName;
	}
	public void setEnUserName(String enUserName) {
		this.enUserName = enUserName;
	}
	/**
	 * Returns the stored Date object itself, so changing it changes this bean.
	 */
	public Date getEnBeginTime() {
		return enBeginTime;
	}
	public void setEnBeginTime(Date enBeginTime) {
		this.enBeginTime = enBeginTime;
	}
	public Date getEnEndTime() {
		return enEndTime;
	}
	public void setEnEndTime(Date enEndTime) {
		this.enEndTime = enEndTime;
	}
	public String getDepCodes() {
		return depCodes;
	}
	public void setDepCodes(String depCodes) {
		this.depCodes = depCodes;
	}
	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public Date getInsertTime() {
		return insertTime;
	}
	public void setInsertTime(Date insertTime) {
		this.insertTime = insertTime;
	}
	public Date getUpdateTime() {
		return updateTime;
	}
	public void setUpdateTime(Date updateTime) {
		this.updateTime = updateTime;
	}
}
