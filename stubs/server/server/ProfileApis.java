/*
 * Part of the backend stand-in: the apis of identity verification and the profile.
 */
package server;

class ProfileApis {

	static void register(LoanServer s) {
	}
}
