/*
 * Part of the backend stand-in: the apis of the account tab and repayment.
 */
package server;

class RepayApis {

	static void register(LoanServer s) {
	}
}
