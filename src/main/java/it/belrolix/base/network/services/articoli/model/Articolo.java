/*
 * Holds one catalogue article as strings and int flags, derives BigDecimal prices from its price
 * strings, and writes price, discount and availability text into views the caller supplies.
 * calcultePrices parses prezzo_da_visualizzare, prezzo_vendita and sconto into priceDiscounted,
 * price and discount at two decimals. getTotal triggers that parsing lazily, while
 * setDispAndPriceLabels reads getPrice and getDiscount and so needs it to have run first. The
 * remaining members are plain accessors with no validation.
 */
package it.belrolix.base.network.services.articoli.model;

import android.os.Build;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.BulletSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import it.papayaweb.lapulce.R;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.RoundingMode;

import utils.DisplayUtils;

public class Articolo implements Serializable {
    private String casa_editrice_id;
    private String casa_editrice_text;

    private String categoria_id;
    private int consigliato;
    private String colore_id;
    private String copertina_id;
    private String copertina_label;
    private String data_novita;
    private String data_pubblicazione;
    private String default_image;
    private String descrizione;

    private String disegnatore_id;
    private String disegnatori_onhover;
    private String disegnatori_string;
    private String disponibilita_frontend;
    private int esaurito;
    /**
     * Stock count; the availability views are made visible only when it is above zero.
     */
    private int giacenza;
    private String genere_id;
    private String generi_onhover;
    private String generi_string;
    private String id;
    private String image_good_url;

    private int mostra_prezzo;

    private int novita;

    /**
     * Only the value 1 enables the struck-through discount label.
     */
    private int offertissima;

    private String origine;
    private int pubblicato;
    private int rarita;
    private String scrittore_id;
    private String scrittori_onhover;
    private String scrittori_string;
    private String sottocategoria_id;
    private String testata_id;
    private int tipo_copertina;
    private String trama;
    /**
     * Shown verbatim in the price label, independent of the parsed BigDecimal fields.
     */
    private String prezzo_label;

    /**
     * The raw discount string. calcultePrices parses it into discount, and the discount label also
     * prints it unchanged, so "15" shows as "-15%".
     */
    private String sconto;
    private String prezzo_acquisto;
    /**
     * Parsed into price by calcultePrices.
     */
    private String prezzo_vendita;
    /**
     * Not read by calcultePrices; the discounted amount comes from prezzo_da_visualizzare instead.
     */
    private String prezzo_scontato;

    /**
     * Source of priceDiscounted, which getTotal multiplies by the quantity.
     */
    private String prezzo_da_visualizzare;
    /**
     * Compared without regard to case against "disponibile" and "non disponibile"; any other
     * value, including null, is shown as plain text.
     */
    private String disponibilita_label;
    /**
     * These three stay null until calcultePrices runs and are non-null afterwards; a parse failure
     * leaves the fields that were not parsed at zero.
     */
    private BigDecimal price;
    private BigDecimal priceDiscounted;

    private BigDecimal discount;

    /**
     * Resets all three values to zero first, so a failed parse leaves zeros instead of nulls or
     * earlier results. Parsing runs in the order priceDiscounted, price, discount, and the first
     * null or malformed string stops the rest. For example, with prezzo_vendita null,
     * priceDiscounted keeps its parsed value while price and discount stay 0. HALF_EVEN turns
     * "12.345" into 12.34 and "12.355" into 12.36.
     */
    public void calcultePrices() {
        price = new BigDecimal(0);
        priceDiscounted = new BigDecimal(0);
        discount = new BigDecimal(0);
        try {
            priceDiscounted = new BigDecimal(prezzo_da_visualizzare);
            priceDiscounted = priceDiscounted.setScale(2, RoundingMode.HALF_EVEN);
            price = new BigDecimal(prezzo_vendita);
            price = price.setScale(2, RoundingMode.HALF_EVEN);
            discount = new BigDecimal(sconto);
            discount = discount.setScale(2, RoundingMode.HALF_EVEN);
        } catch (Exception e) {
            // The failure is only printed; callers see the zero defaults.
            e.printStackTrace();
        }
    }

    /**
     * Returns priceDiscounted times quantity at two decimals; for example, 9.99 and 3 give 29.97.
     * It parses the prices only while priceDiscounted is null, so later changes to the price
     * strings are missed until calcultePrices is called again. A quantity of 0 returns a plain 0
     * with scale 0.
     */
    public BigDecimal getTotal(int quantity) {
        if (priceDiscounted == null) {
            calcultePrices();
        }
        if (priceDiscounted == null || quantity == 0) {
            return new BigDecimal(0);
        }
        final BigDecimal bdQ = new BigDecimal(quantity);
        final BigDecimal total = priceDiscounted.multiply(bdQ);
        return total.setScale(2, RoundingMode.HALF_EVEN);
    }

    /**
     * priceLabel always receives prezzo_label. When the availability text view is given, it gets a
     * colored bullet line for the two known labels, or plain text in the secondary color
     * otherwise. The discount label is shown only for a positive price with offertissima 1 and a
     * non-zero discount; every other case hides it. getPrice and getDiscount must already be set,
     * for example by calcultePrices.
     */
    public void setDispAndPriceLabels(@NonNull final TextView priceLabel, @NonNull final TextView discountPriceLabel, @Nullable final TextView productAvailabilityTextView, @NonNull final View productAvailabilityView, @Nullable final View productAvailabilityExtra) {
        priceLabel.setText(prezzo_label);

        if (productAvailabilityTextView != null) {
            final SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
            String str;

            // The literal is the receiver of equalsIgnoreCase, so a null label falls through to
            // the last branch without throwing.
            if ("disponibile".equalsIgnoreCase(disponibilita_label)) {
                str = productAvailabilityTextView.getContext().getString(R.string.disponibile);

                // From API 28 the bullet also gets a 4dp radius. Older versions use BulletSpan with a
                // 5dp gap and the same color.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    spannableStringBuilder.append(str,
                            new BulletSpan((int) DisplayUtils.toPx(5f, productAvailabilityTextView.getContext()),
                                    ContextCompat.getColor(productAvailabilityTextView.getContext(), R.color.disponibile),
                                    (int) DisplayUtils.toPx(4f, productAvailabilityTextView.getContext())), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                } else {
                    spannableStringBuilder.append(str,
                            new BulletSpan((int) DisplayUtils.toPx(5f, productAvailabilityTextView.getContext()),
                                    ContextCompat.getColor(productAvailabilityTextView.getContext(), R.color.disponibile)), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                // Colors the whole appended string, from index 0 to its length, to match the
                // bullet color.
                spannableStringBuilder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(productAvailabilityTextView.getContext(), R.color.disponibile)), 0, str.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                productAvailabilityTextView.setText(spannableStringBuilder);

            } else if ("non disponibile".equalsIgnoreCase(disponibilita_label)) {
                // Same layout as the available case, using the non_disponibile color for both the
                // bullet and the text.
                str = productAvailabilityTextView.getContext().getString(R.string.non_disponibile);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    spannableStringBuilder.append(str,
                            new BulletSpan((int) DisplayUtils.toPx(5f, productAvailabilityTextView.getContext()),
                                    ContextCompat.getColor(productAvailabilityTextView.getContext(), R.color.non_disponibile),
                                    (int) DisplayUtils.toPx(4f, productAvailabilityTextView.getContext())), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                } else {
                    spannableStringBuilder.append(str,
                            new BulletSpan((int) DisplayUtils.toPx(5f, productAvailabilityTextView.getContext()),
                                    ContextCompat.getColor(productAvailabilityTextView.getContext(), R.color.non_disponibile)), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                spannableStringBuilder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(productAvailabilityTextView.getContext(), R.color.non_disponibile)), 0, str.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                productAvailabilityTextView.setText(spannableStringBuilder);

            } else {
                // An unknown label is shown as received, in the secondary color.
                productAvailabilityTextView.setTextColor(ContextCompat.getColor(productAvailabilityTextView.getContext(), R.color.color_secondary));
                productAvailabilityTextView.setText(disponibilita_label);
            }
        }

        // A price of zero or less hides the discount label and leaves the availability views as
        // they are.
        if (getPrice().doubleValue() > 0.0d) {
            // This method only ever sets the availability views to VISIBLE; it never hides them.
            if (getGiacenza() > 0) {
                productAvailabilityView.setVisibility(View.VISIBLE);
                if (productAvailabilityExtra != null) {
                    productAvailabilityExtra.setVisibility(View.VISIBLE);
                }
            }
            if (getOffertissima() == 1 && getDiscount().doubleValue() != 0.0d) {
                // For example, price 10.00 with sconto "15" builds "10.00 € -15%".
                String str = getPrice().toPlainString() + " €" + " -" + getSconto() + "%";
                SpannableString sp = new SpannableString(str);
                // The strikethrough covers the price plus " €", indices 0 to 7 in the example, so
                // exactly "10.00 €" is struck.
                sp.setSpan(new StrikethroughSpan(), 0, getPrice().toPlainString().length() + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                // The color starts four characters after the price, skipping " € -", so in the
                // example only "15%" (from index 9) takes the primary color.
                sp.setSpan(new ForegroundColorSpan(ContextCompat.getColor(discountPriceLabel.getContext(), R.color.color_primary)), getPrice().toPlainString().length() + 4, str.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                discountPriceLabel.setText(sp);
                discountPriceLabel.setVisibility(View.VISIBLE);
            } else {
                discountPriceLabel.setVisibility(View.GONE);
            }
        } else {
            discountPriceLabel.setVisibility(View.GONE);
        }
    }

    public String getCasa_editrice_id() {
        return casa_editrice_id;
    }

    public String getCasa_editrice_text() {
        return casa_editrice_text;
    }

    public String getCategoria_id() {
        return categoria_id;
    }

    public String getColore_id() {
        return colore_id;
    }

    public int getConsigliato() {
        return consigliato;
    }

    public String getCopertina_id() {
        return copertina_id;
    }

    public String getCopertina_label() {
        return copertina_label;
    }

    public String getData_novita() {
        return data_novita;
    }

    public String getData_pubblicazione() {
        return data_pubblicazione;
    }

    public String getDefault_image() {
        return default_image;
    }

    public String getDescrizione() {
        return descrizione;
    }

    /**
     * Null until calcultePrices runs; after that it holds two decimals.
     */
    public BigDecimal getDiscount() {
        return discount;
    }

    public String getDisegnatore_id() {
        return disegnatore_id;
    }

    public String getDisegnatori_onhover() {
        return disegnatori_onhover;
    }

    public String getDisegnatori_string() {
        return disegnatori_string;
    }

    public String getDisponibilita_frontend() {
        return disponibilita_frontend;
    }

    public int getEsaurito() {
        return esaurito;
    }

    public String getGenere_id() {
        return genere_id;
    }

    public String getGeneri_onhover() {
        return generi_onhover;
    }

    public String getGeneri_string() {
        return generi_string;
    }

    public int getGiacenza() {
        return giacenza;
    }

    public String getId() {
        return id;
    }

    public String getImage_good_url() {
        return image_good_url;
    }

    public int getMostra_prezzo() {
        return mostra_prezzo;
    }

    public int getNovita() {
        return novita;
    }

    public int getOffertissima() {
        return offertissima;
    }

    public String getOrigine() {
        return origine;
    }

    public String getPrezzo_acquisto() {
        return prezzo_acquisto;
    }

    public String getPrezzo_da_visualizzare() {
        return prezzo_da_visualizzare;
    }

    public String getPrezzo_scontato() {
        return prezzo_scontato;
    }

    public String getPrezzo_vendita() {
        return prezzo_vendita;
    }

    /**
     * Null until calcultePrices runs; setDispAndPriceLabels calls doubleValue on it directly.
     */
    public BigDecimal getPrice() {
        return price;
    }

    /**
     * Null until calcultePrices or getTotal has run.
     */
    public BigDecimal getPriceDiscounted() {
        return priceDiscounted;
    }

    public int getPubblicato() {
        return pubblicato;
    }

    public int getRarita() {
        return rarita;
    }

    /**
     * Returns the raw string, not the parsed discount.
     */
    public String getSconto() {
        return sconto;
    }

    public String getScrittore_id() {
        return scrittore_id;
    }

    public String getScrittori_onhover() {
        return scrittori_onhover;
    }

    public String getScrittori_string() {
        return scrittori_string;
    }

    public String getSottocategoria_id() {
        return sottocategoria_id;
    }

    public String getTestata_id() {
        return testata_id;
    }

    public int getTipo_copertina() {
        return tipo_copertina;
    }

    public String getTrama() {
        return trama;
    }

    public void setCasa_editrice_id(String casa_editrice_id) {
        this.casa_editrice_id = casa_editrice_id;
    }

    public void setCasa_editrice_text(String casa_editrice_text) {
        this.casa_editrice_text = casa_editrice_text;
    }

    public void setCategoria_id(String categoria_id) {
        this.categoria_id = categoria_id;
    }

    public void setColore_id(String colore_id) {
        this.colore_id = colore_id;
    }

    public void setConsigliato(int consigliato) {
        this.consigliato = consigliato;
    }

    public void setCopertina_id(String copertina_id) {
        this.copertina_id = copertina_id;
    }

    public void setCopertina_label(String copertina_label) {
        this.copertina_label = copertina_label;
    }

    public void setData_novita(String data_novita) {
        this.data_novita = data_novita;
    }

    public void setData_pubblicazione(String data_pubblicazione) {
        this.data_pubblicazione = data_pubblicazione;
    }

    public void setDefault_image(String default_image) {
        this.default_image = default_image;
    }

    public void setDescrizione(String descrizione) {
        this.descrizione = descrizione;
    }

    public void setDisegnatore_id(String disegnatore_id) {
        this.disegnatore_id = disegnatore_id;
    }

    public void setDisegnatori_onhover(String disegnatori_onhover) {
        this.disegnatori_onhover = disegnatori_onhover;
    }

    public void setDisegnatori_string(String disegnatori_string) {
        this.disegnatori_string = disegnatori_string;
    }

    public void setDisponibilita_frontend(String disponibilita_frontend) {
        this.disponibilita_frontend = disponibilita_frontend;
    }

    public void setEsaurito(int esaurito) {
        this.esaurito = esaurito;
    }

    public void setGenere_id(String genere_id) {
        this.genere_id = genere_id;
    }

    public void setGeneri_onhover(String generi_onhover) {
        this.generi_onhover = generi_onhover;
    }

    public void setGeneri_string(String generi_string) {
        this.generi_string = generi_string;
    }

    /**
     * A value of zero or below never makes the availability views visible.
     */
    public void setGiacenza(int giacenza) {
        this.giacenza = giacenza;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImage_good_url(String image_good_url) {
        this.image_good_url = image_good_url;
    }

    public void setMostra_prezzo(int mostra_prezzo) {
        this.mostra_prezzo = mostra_prezzo;
    }

    public void setNovita(int novita) {
        this.novita = novita;
    }

    /**
     * Only 1 counts as enabled for the discount label; any other value hides it.
     */
    public void setOffertissima(int offertissima) {
        this.offertissima = offertissima;
    }

    public void setOrigine(String origine) {
        this.origine = origine;
    }

    public void setPrezzo_acquisto(String prezzo_acquisto) {
        this.prezzo_acquisto = prezzo_acquisto;
    }

    /**
     * Does not refresh priceDiscounted. Call calcultePrices afterwards, because getTotal
     * recomputes only while priceDiscounted is null.
     */
    public void setPrezzo_da_visualizzare(String prezzo_da_visualizzare) {
        this.prezzo_da_visualizzare = prezzo_da_visualizzare;
    }

    public void setPrezzo_scontato(String prezzo_scontato) {
        this.prezzo_scontato = prezzo_scontato;
    }

    /**
     * price changes only on the next calcultePrices call.
     */
    public void setPrezzo_vendita(String prezzo_vendita) {
        this.prezzo_vendita = prezzo_vendita;
    }

    public void setPubblicato(int pubblicato) {
        this.pubblicato = pubblicato;
    }

    public void setRarita(int rarita) {
        this.rarita = rarita;
    }

    /**
     * The new string appears in the discount label right away, but discount, which decides whether
     * the label shows, keeps its old parsed value until calcultePrices runs again.
     */
    public void setSconto(String sconto) {
        this.sconto = sconto;
    }

    public void setScrittore_id(String scrittore_id) {
        this.scrittore_id = scrittore_id;
    }

    public void setScrittori_onhover(String scrittori_onhover) {
        this.scrittori_onhover = scrittori_onhover;
    }

    public void setScrittori_string(String scrittori_string) {
        this.scrittori_string = scrittori_string;
    }

    public void setSottocategoria_id(String sottocategoria_id) {
        this.sottocategoria_id = sottocategoria_id;
    }

    public void setTestata_id(String testata_id) {
        this.testata_id = testata_id;
    }

    public void setTipo_copertina(int tipo_copertina) {
        this.tipo_copertina = tipo_copertina;
    }

    public void setTrama(String trama) {
        this.trama = trama;
    }
}
