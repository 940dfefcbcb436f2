/*
 * Builds a Compose screen that collects a purchase price, a minimum pricing unit, a VAT rate and a
 * GP percentage, then sends them to ProductViewModel as a FindPriceEvent when the button is
 * pressed. The four inputs are held in remembered state. Each input helper returns its current
 * value, and that value is written back into the state on every composition. The minimum price
 * shown at the bottom is read from the view model's minSalePrice on each composition.
 */
package uk.co.zensania.reachorders.presentation.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringArrayResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import uk.co.zensania.reachorders.R
import uk.co.zensania.reachorders.presentation.ui.components.util.skuDropdown
import uk.co.zensania.reachorders.presentation.ui.components.util.stringField
import uk.co.zensania.reachorders.presentation.ui.events.ProductStateEvents
import uk.co.zensania.reachorders.presentation.ui.viewmodels.ProductViewModel

@Composable
fun PriceFinder() {
    // Starts empty. Until this text parses as a Double, a click sends no event.
    var purchasePrice by remember {
        mutableStateOf("")
    }
    // The dropdown below assigns this before it is looked up in the sku array further down,
    // because composition runs these statements in order.
    var minPricingSku by remember{
        mutableStateOf("")
    }
    var vat by remember{ mutableStateOf("")}
    var gp by remember{ mutableStateOf("")}
    Scaffold(
        modifier = Modifier
            .fillMaxSize()
    ) {

        val model = hiltViewModel<ProductViewModel>()

        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Spacer(Modifier.size(64.dp))
            Spacer(modifier = Modifier.size(40.dp))

            // stringField returns the field's current text, and it is stored back so the value
            // survives recomposition.
            purchasePrice = stringField(
                startValue = purchasePrice,
                fieldWidth = 0.5F,
                fieldLabel = R.string.label_purchase_price,
                keyboardType = KeyboardType.Number,
                imeAction = ImeAction.Done,
            )
            Spacer(modifier = Modifier.size(40.dp))
            minPricingSku = skuDropdown(
                start = "Single Units",
                suggestions = stringArrayResource(R.array.sku),
                dropDownTitle = stringResource(R.string.mnu_min_pricing),
                displaySize = 0.5F
            )
            Spacer(modifier = Modifier.size(40.dp))
            vat = skuDropdown(
                start = "20",
                suggestions = stringArrayResource(R.array.VAT),
                dropDownTitle = stringResource(R.string.label_vat),
                displaySize = 0.5F
            )
            Spacer(modifier = Modifier.size(40.dp))
            // GP is entered as a whole percentage and is divided by 100 on click, so the start
            // value 51 is sent as 0.51. VAT is sent unscaled, so 20 stays 20.0.
            gp = skuDropdown(
                start = "51",
                suggestions = stringArrayResource(R.array.GP),
                dropDownTitle = stringResource(R.string.label_gp),
                displaySize = 0.5F
            )
            Spacer(modifier = Modifier.size(40.dp))
            // The sku and skusize arrays are parallel: the size for a label sits at the same
            // index. The chosen label must appear in the sku array for this lookup to find its
            // size.
            val skuString = stringArrayResource(R.array.sku)
            val skuSizes = stringArrayResource(R.array.skusize)
            val  skuSizeDouble = skuSizes[skuString.indexOf(minPricingSku)].toDouble()

            // minSalePrice is parsed to a Double here, during composition, not in the click
            // handler.
            val price = model.minSalePrice.value.toDouble()
            // For example, a purchase text of "12.5" with the start VAT and GP sends price 12.5,
            // vat 20.0 and gp 0.51. If the text is non-numeric, return@Button leaves the lambda
            // before any event is sent.
            Button(
                onClick = {
                    model.onTriggeredEvent(
                        ProductStateEvents.FindPriceEvent(
                            price = purchasePrice.toDoubleOrNull() ?: return@Button,
                            skuQuantity = skuSizeDouble,
                            vat = vat.toDouble(),
                            gp = gp.toDouble()/100
                        )
                    )
                },
                modifier = Modifier.padding(8.dp),
                shape = RoundedCornerShape(10.dp)
            ) {
                Text(text = stringResource(R.string.label_calculate))
            }
            Spacer(modifier = Modifier.size(40.dp))
            Row(
                modifier = Modifier.fillMaxSize(),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.Top
            ) {
                // The label is followed by two spaces and a pound sign, so the number in the next
                // Text reads as an amount in pounds.
                Text(text = stringResource(R.string.label_minimum_price) + "  \u00a3",
                    fontSize = 28.sp)
                // Double.toString applies no fixed number of decimals, so a result may show as 3.0
                // or with many digits.
                Text(
                    text = price.toString(),
                    fontSize = 28.sp

                )

            }
        }

    }
}
