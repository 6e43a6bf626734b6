/*
 * Formats a bank card number field into groups of four digits separated by spaces while keeping
 * the cursor in place. beforeTextChanged records the old length and space count, onTextChanged
 * captures the new text and decides whether to reformat, and afterTextChanged rewrites the field.
 * The formatPending flag stops the rewrite's own change from setting off another one.
 */
package unnamed;

import android.text.Editable;
import android.text.Selection;
import android.text.TextWatcher;

import com.android.qqxd.loan.UpdateBankCardActivity;

public class CardNoTextWatcher implements TextWatcher {
   final UpdateBankCardActivity activity;
   private char[] chars;
   private StringBuffer digits;
   /**
    * Set only when the length changed, is above 3 and no format is already pending. The nested
    * change fired by setText finds it true and clears it, so the nested afterTextChanged does
    * nothing.
    */
   boolean formatPending;
   int spaceCount;
   int currentLength;
   int lastLength;
   int cursorPos;

   public CardNoTextWatcher(UpdateBankCardActivity activity) {
      this.activity = activity;
      this.lastLength = 0;
      this.currentLength = 0;
      this.formatPending = false;
      this.cursorPos = 0;
      this.digits = new StringBuffer();
      this.spaceCount = 0;
   }

   // Regroups the card number into blocks of four digits separated by spaces
   public void afterTextChanged(Editable s) {
      if(this.formatPending) {
         this.cursorPos = UpdateBankCardActivity.getCardNoEdit(this.activity).getSelectionEnd();
         int i = 0;
         int spaceTemp = 0;

         while(i < this.digits.length()) {
            if(this.digits.charAt(i) == 32) {
               this.digits.deleteCharAt(i);
            } else {
               ++i;
            }
         }

         // Spaces land at indexes 4, 9, 14 and so on. "123456789" becomes "1234 56789" and then
         // "1234 5678 9", while eight digits give "1234 5678" with no trailing space.
         for(int j = 0; j < this.digits.length(); ++j) {
            if(j % 5 == 4) {
               this.digits.insert(j, ' ');
               ++spaceTemp;
            }
         }

         // Typing the fifth digit of "12345" adds one space where there was none, so a cursor at 5
         // moves to 6. Edits that do not add spaces leave the cursor where the field reported it.
         if(spaceTemp > this.spaceCount) {
            this.cursorPos += spaceTemp - this.spaceCount;
         }

         this.chars = new char[this.digits.length()];
         this.digits.getChars(0, this.digits.length(), this.chars, 0);
         String text = this.digits.toString();
         // Clamping keeps the selection inside the new text.
         if(this.cursorPos > text.length()) {
            this.cursorPos = text.length();
         } else if(this.cursorPos < 0) {
            this.cursorPos = 0;
         }

         UpdateBankCardActivity.getCardNoEdit(this.activity).setText(text);
         Selection.setSelection(UpdateBankCardActivity.getCardNoEdit(this.activity).getText(), this.cursorPos);
         this.formatPending = false;
      }

   }

   public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      this.lastLength = s.length();
      if(this.digits.length() > 0) {
         this.digits.delete(0, this.digits.length());
      }
      this.spaceCount = 0;

      for(int i = 0; i < s.length(); ++i) {
         if(s.charAt(i) == 32) {
            ++this.spaceCount;
         }
      }
   }

   public void onTextChanged(CharSequence s, int start, int before, int count) {
      this.currentLength = s.length();
      this.digits.append(s.toString());
      if(this.currentLength != this.lastLength && this.currentLength > 3 && !this.formatPending) {
         this.formatPending = true;
      } else {
         this.formatPending = false;
      }
   }
}
