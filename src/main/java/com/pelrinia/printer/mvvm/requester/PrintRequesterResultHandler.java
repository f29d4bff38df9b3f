/*
 * Sends a DataResult to one of the PrintRequester static handlers handleResult0 through
 * handleResult22, chosen by an index fixed at construction. A single class can therefore stand in
 * for many result callbacks. Each instance keeps the requester it was made for and passes that
 * requester, with the result, to the handler. The index never changes, so an instance always calls
 * the same handler.
 */
package com.pelrinia.printer.mvvm.requester;

import com.pelrinia.printer.mvvm.response.DataResult;

public final class PrintRequesterResultHandler implements DataResult.Result {

    /**
     * Chooses the handler; 0 to 21 map to the handler with that number.
     */
    public final int index;
    /**
     * Passed as the first argument to every handler call.
     */
    public final PrintRequester requester;

    /**
     * Takes the requester first and the index second, the reverse of the field order, so check the
     * argument order at call sites.
     */
    public PrintRequesterResultHandler(PrintRequester requester, int index) {
        this.index = index;
        this.requester = requester;
    }

    @Override
    public void onResult(DataResult dataResult) {
        // Each case calls its handler and returns at once, so only one handler runs per result.
        // For example, index 3 calls only handleResult3.
        switch (index) {
            case 0:
                PrintRequester.handleResult0(requester, dataResult);
                return;
            case 1:
                PrintRequester.handleResult1(requester, dataResult);
                return;
            case 2:
                PrintRequester.handleResult2(requester, dataResult);
                return;
            case 3:
                PrintRequester.handleResult3(requester, dataResult);
                return;
            case 4:
                PrintRequester.handleResult4(requester, dataResult);
                return;
            case 5:
                PrintRequester.handleResult5(requester, dataResult);
                return;
            case 6:
                PrintRequester.handleResult6(requester, dataResult);
                return;
            case 7:
                PrintRequester.handleResult7(requester, dataResult);
                return;
            case 8:
                PrintRequester.handleResult8(requester, dataResult);
                return;
            case 9:
                PrintRequester.handleResult9(requester, dataResult);
                return;
            case 10:
                PrintRequester.handleResult10(requester, dataResult);
                return;
            case 11:
                PrintRequester.handleResult11(requester, dataResult);
                return;
            case 12:
                PrintRequester.handleResult12(requester, dataResult);
                return;
            case 13:
                PrintRequester.handleResult13(requester, dataResult);
                return;
            case 14:
                PrintRequester.handleResult14(requester, dataResult);
                return;
            case 15:
                PrintRequester.handleResult15(requester, dataResult);
                return;
            case 16:
                PrintRequester.handleResult16(requester, dataResult);
                return;
            case 17:
                PrintRequester.handleResult17(requester, dataResult);
                return;
            case 18:
                PrintRequester.handleResult18(requester, dataResult);
                return;
            case 19:
                PrintRequester.handleResult19(requester, dataResult);
                return;
            case 20:
                PrintRequester.handleResult20(requester, dataResult);
                return;
            case 21:
                PrintRequester.handleResult21(requester, dataResult);
                return;
            // Any index not matched above goes here, including 22, larger values and negatives
            // such as -1, so all of them reach handleResult22.
            default:
                PrintRequester.handleResult22(requester, dataResult);
                return;
        }
    }
}
