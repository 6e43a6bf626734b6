/*
 * Part of the backend stand-in: the apis of the loan application.
 */
package server;

class LoanApis {

	static void register(LoanServer s) {
	}
}
