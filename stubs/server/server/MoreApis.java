/*
 * Part of the backend stand-in: the apis of messages, help pages, share, version update and attachments.
 */
package server;

class MoreApis {

	static void register(LoanServer s) {
	}
}
