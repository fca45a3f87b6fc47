/*
 * Drives a 12-hour time picker built from three text fields: hour, minute and an AM/PM marker.
 * initialize() sets the starting value 12:00 AM and attaches listeners that keep hours and minutes
 * numeric and in range, pad them to two digits when focus leaves, and select their text when focus
 * arrives. The up and down buttons step whichever field holds focus, wrapping at the ends of its
 * range. setTime and getTime convert between a Date and these fields, and they rely on initialize
 * having run so the injected fields exist.
 */
package picker;

import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.ResourceBundle;

import javafx.beans.value.ChangeListener;
import javafx.beans.value.ObservableValue;
import javafx.event.ActionEvent;
import javafx.fxml.FXML;
import javafx.fxml.Initializable;
import javafx.scene.control.Button;
import javafx.scene.control.TextField;
import javafx.scene.text.Font;

import miw.Strictfield;
import miw.Tools;

/**
 * FXML Controller class
 */
public class LayoutController implements Initializable {

    @FXML
    private TextField txt_hh;
    @FXML
    private TextField txt_mm;
    @FXML
    private TextField txt_ss;
    @FXML
    private Font x1;
    @FXML
    private Button btn_up;
    @FXML
    private Button btn_down;

    @Override
    public void initialize(URL url, ResourceBundle rb) {
        txt_ss.setText("AM");
        txt_hh.setText("12");
        txt_mm.setText("00");

        // NUMBER mode with no length limit, so only text that parses as a whole number is kept.
        txt_hh.textProperty().addListener(new Strictfield(txt_hh, Strictfield.NUMBER, null));
        txt_mm.textProperty().addListener(new Strictfield(txt_mm, Strictfield.NUMBER, null));

        txt_hh.textProperty().addListener(new ChangeListener<String>() {
            @Override
            public void changed(ObservableValue<? extends String> ov, String t, String t1) {
                int value = Integer.parseInt(Tools.zeroIfEmpty(t1));

                // A change that makes the hour exceed 12 restores the previous text, e.g. typing a
                // 3 after "1" gives "13" and falls back to "1"; 0 is not rejected here.
                if (value > 12) {
                    txt_hh.setText(t);
                }
            }
        });

        txt_mm.textProperty().addListener(new ChangeListener<String>() {
            @Override
            public void changed(ObservableValue<? extends String> ov, String t, String t1) {
                int value = Integer.parseInt(Tools.zeroIfEmpty(t1));

                if (value > 59) {
                    txt_mm.setText(t);
                }
            }
        });

        ClickRepeater.install(btn_up);
        ClickRepeater.install(btn_down);

        txt_hh.focusedProperty().addListener(new ChangeListener<Boolean>() {
            @Override
            public void changed(ObservableValue<? extends Boolean> ov, Boolean t, Boolean t1) {
                // t is the previous focus state, so true here means the field just lost focus; an
                // empty hour becomes "01" and a single digit such as "7" becomes "07".
                if (t) {
                    if (txt_hh.getText().length() == 0) {
                        txt_hh.setText("01");
                    } else if (txt_hh.getText().length() == 1) {
                        txt_hh.setText(String.format("%02d", Integer.parseInt(Tools.zeroIfEmpty(txt_hh.getText()))));
                    }
                } else if (t1) {
                    // On gaining focus the whole text is selected so the next keystroke replaces
                    // it.
                    txt_hh.selectAll();
                }
            }
        });

        txt_mm.focusedProperty().addListener(new ChangeListener<Boolean>() {
            @Override
            public void changed(ObservableValue<? extends Boolean> ov, Boolean t, Boolean t1) {
                if (t) {
                    if (txt_mm.getText().length() == 0) {
                        // Unlike the hour, an empty minute falls back to "00", the start of its
                        // range.
                        txt_mm.setText("00");
                    } else if (txt_mm.getText().length() == 1) {
                        txt_mm.setText(String.format("%02d", Integer.parseInt(Tools.zeroIfEmpty(txt_mm.getText()))));
                    }
                } else if (t1) {
                    txt_mm.selectAll();
                }
            }
        });
    }

    @FXML
    private void up_onaction(ActionEvent event) {
        // Only the focused field changes; if none of the three has focus the click does nothing.
        if (txt_hh.isFocused()) {
            gen_hh(true);
        } else if (txt_mm.isFocused()) {
            gen_mm(true);
        } else if (txt_ss.isFocused()) {
            gen_session();
        }
    }

    @FXML
    private void down_onaction(ActionEvent event) {
        if (txt_hh.isFocused()) {
            gen_hh(false);
        } else if (txt_mm.isFocused()) {
            gen_mm(false);
        } else if (txt_ss.isFocused()) {
            gen_session();
        }
    }

    private void gen_session() {
        // The marker is compared case-insensitively, and any other text is reset to AM.
        if (txt_ss.getText().equalsIgnoreCase("am")) {
            txt_ss.setText("PM");
        } else if (txt_ss.getText().equalsIgnoreCase("pm")) {
            txt_ss.setText("AM");
        } else {
            txt_ss.setText("AM");
        }
    }

    private void gen_hh(boolean up) {
        Integer value = Integer.parseInt(Tools.zeroIfEmpty(txt_hh.getText()));

        if (up) {
            // Steps wrap around: 12 up gives 01 and 01 down gives 12; a 0 left in the field steps
            // up to 01 or down to 12.
            if (value < 12) {
                value += 1;
                txt_hh.setText(String.format("%02d", value));
            } else {
                value = 1;
                txt_hh.setText(String.format("%02d", value));
            }
        } else {
            if (value > 1) {
                value -= 1;
                txt_hh.setText(String.format("%02d", value));
            } else {
                value = 12;
                txt_hh.setText(String.format("%02d", value));
            }
        }
    }

    private void gen_mm(boolean up) {
        Integer value = Integer.parseInt(Tools.zeroIfEmpty(txt_mm.getText()));

        if (up) {
            // Minutes wrap between 59 and 00 in both directions.
            if (value < 59) {
                value += 1;
                txt_mm.setText(String.format("%02d", value));
            } else {
                value = 0;
                txt_mm.setText(String.format("%02d", value));
            }
        } else {
            if (value > 0) {
                value -= 1;
                txt_mm.setText(String.format("%02d", value));
            } else {
                value = 59;
                txt_mm.setText(String.format("%02d", value));
            }
        }
    }

    void setTime(Date value) {
        Calendar calendar = GregorianCalendar.getInstance();
        calendar.setTime(value);

        Integer hh, mm;
        String amPm;

        // Calendar.HOUR runs from 0 to 11, so the 0 for midnight or noon is shown as 12 below.
        hh = calendar.get(Calendar.HOUR);
        mm = calendar.get(Calendar.MINUTE);
        // The marker comes from the default locale's AM/PM text.
        amPm = new SimpleDateFormat("a").format(value);

        hh = (hh == 0) ? 12 : hh;

        txt_hh.setText(String.format("%02d", hh));
        txt_mm.setText(String.format("%02d", mm));
        txt_ss.setText(amPm);
    }

    String getTime() {
        // Fields are joined as typed, e.g. "07:05 PM"; a field that has not been padded yet
        // appears unpadded.
        return Tools.zeroIfEmpty(txt_hh.getText()) + ":" + Tools.zeroIfEmpty(txt_mm.getText()) + " " + txt_ss.getText();
    }
}
