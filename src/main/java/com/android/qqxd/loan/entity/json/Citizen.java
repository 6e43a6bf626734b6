/*
 * Serializable data holder for a person's identity, photo and bank-card details, with three int
 * verification flags kept beside the String values they relate to.
 */
package com.android.qqxd.loan.entity.json;

import java.io.Serializable;

public class Citizen implements Serializable{

	private static final long serialVersionUID = 1L;
	public String citizen_name;
	public int citizen_verified;
	public String citizenno;
	public int citizenphoto_verified;
	public String citizenphoto;
	public int bankcard_verified;
	public String bankcardno;
	public String banktype;
	public String bankarea;
	public String citizenphoto_data2;
	public String citizenphoto_data3;
	@Override
	public String toString() {
		// Prints all eleven fields in declaration order; a null String field prints as the text
		// null rather than throwing, because string concatenation converts it.
		return "Citizen [citizen_name=" + citizen_name + ", citizen_verified="
				+ citizen_verified + ", citizenno=" + citizenno
				+ ", citizenphoto_verified=" + citizenphoto_verified
				+ ", citizenphoto=" + citizenphoto + ", bankcard_verified="
				+ bankcard_verified + ", bankcardno=" + bankcardno 
				+ ", banktype=" + banktype
				+ ", bankarea=" + bankarea 
				+ ", citizenphoto_data2=" + citizenphoto_data2 
				+ ", citizenphoto_data3=" + citizenphoto_data3 
				+ "]";
	}
	
}
