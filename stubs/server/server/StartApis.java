/*
 * Part of the backend stand-in: the apis of the start (login, auto login) and the four tabs' first loads.
 */
package server;

class StartApis {

	static void register(LoanServer s) {
	}
}
