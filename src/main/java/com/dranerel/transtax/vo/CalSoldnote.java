/*
 * Computes one seller's capital-gains tax on a sale of the kind held in kindObject, with the rate
 * chosen by sale date and a flag, and fills display strings. After the constructor, doCal is
 * called once and derives the holding period from the dates, then computes gain, income and tax
 * base. Sales from 20210601 on get a flat rate. Earlier sales use getSoldnoteTaxRate with
 * getSoldnoteTaxRateNextRemove, or a flat 50%. Results land in the dN fields and in the sValN
 * strings paired with the sNameN labels.
 */
package com.dranerel.transtax.vo;

import com.dranerel.transtax.Utils;

import java.text.DecimalFormat;
import java.text.ParseException;

public class CalSoldnote {
	public String 	kindObject = "분양권";
	public String 	sellDate = "";
	public String 	buyDate = "";
	public double 	orgSellPrice = 0;
	public double 	orgBuyPrice = 0;
	public double 	orgTotalCost = 0;
	public double 	d2SellPrice = 0;
	public double 	d3BuyPrice = 0;
	public double 	d4TotalCost = 0;
	public double 	d5SellDiff = 0;
	public double 	d6SpecialRemove = 0;
	public double 	d6SpecialRemoveRate = 0;
	public double 	d7Income = 0;
	public double 	d8Remove250 = 0;
	public double 	d9TaxStandard = 0;
	public double 	d10TaxRate = 0;
	public double 	d101NujinGongje = 0;
	public double 	d11ResultTax = 0;
	public double 	d12JiKyoTax = 0;
	public double 	d13TotalSum = 0;
	public double 	d14NetIncome = 0;
	public String 	sName1 = "조건";
	public String 	sName2 = "양도가액";
	public String 	sName3 = "취득가액";
	public String 	sName4 = "필요경비";
	public String 	sName5 = "양도차익";
	public String 	sName6 = "장기보유특별공제";
	public String 	sName61 = "공제율";
	public String 	sName7 = "양도소득금액";
	public String 	sName8 = "기본공제액";
	public String 	sName9 = "과세표준";
	public String 	sName10 = "세율";
	public String 	sName101 = "누진공제";
	public String 	sName11 = "산출세액";
	public String 	sName12 = "지방소득세";
	public String 	sName13 = "세금합계";
	public String 	sName14 = "손익";
	public String 	sVal1 = "";
	public String 	sVal2 = "";
	public String 	sVal3 = "";
	public String 	sVal4 = "";
	public String 	sVal5 = "";
	public String 	sVal6 = "";
	public String 	sVal61 = "";
	public String 	sVal7 = "";
	public String 	sVal8 = "";
	public String 	sVal9 = "";
	public String 	sVal10 = "";
	public String 	sVal101 = "";
	public String 	sVal11 = "";
	public String 	sVal12 = "";
	public String 	sVal13 = "";
	public String 	sVal14 = "";
	public int 		ownerQty = 1;
	/**
	 * Consulted only for sales before 20210601; true selects the bracketed rates, false a flat
	 * 50%.
	 */
	public boolean 	bGeneralTaxRate = true;
	/**
	 * Sale date as a yyyymmdd number, so "2021-06-01" becomes 20210601; doCal sets it before the
	 * date check.
	 */
	public int 		sellYear = 19000101;
	public boolean 	bRemove250;

	// constructor
	public CalSoldnote () {}
	
	/**
	 * totalcost is taken as one combined needed-cost amount.
	 */
	public CalSoldnote (String kind, String selldate, double sell_price,  String buydate, double buy_price,
			double totalcost, int owner, boolean remove250, boolean generalTaxRate) {
		kindObject = kind;
		orgSellPrice = sell_price;
		orgBuyPrice = buy_price;
		orgTotalCost = totalcost;
		sellDate = selldate;
		d2SellPrice = sell_price;
		buyDate = buydate;
		d3BuyPrice = buy_price;
		d4TotalCost = totalcost;
		ownerQty = owner;
		bRemove250 = remove250;
		bGeneralTaxRate =generalTaxRate;
	}
	
	/**
	 * Returns an empty string on success, or a message when the holding period is not positive.
	 * Two-owner amounts are halved in place, so a second call halves them again.
	 */
	public String doCal () throws ParseException {
		// 다 합치기 전에 정리
		long lHold = Utils.getDifferDays(buyDate, sellDate) - Utils.getYundalCount(buyDate, sellDate);
		// parseInt throws NumberFormatException unless what remains after removing dashes is an
		// int, and this runs before the holding-period check.
		sellYear = Integer.parseInt(sellDate.replace("-", ""));
		if ( lHold <= 0 )
			return "취득일 양도일 날짜를 확인하세요";
		double dHold = lHold / 365d;
		
		// Only exactly 2 halves the amounts; sVal1 calls every value other than 1 a joint share.
		if ( ownerQty == 2 ) {
			d2SellPrice = d2SellPrice / 2d;
			d3BuyPrice = d3BuyPrice / 2d;
			d4TotalCost = d4TotalCost / 2d;
		}
			
		if ( bRemove250 )
			d8Remove250 = 2500000;
		
		// 모두 값이 있으니까 다 합쳐버리자  -----------------------------------
		// 2. 양도차익
		d5SellDiff = d2SellPrice - d3BuyPrice - d4TotalCost;
		
		// 3. 장기보유특별공제
		d6SpecialRemove = d5SellDiff * d6SpecialRemoveRate;
		
		// 4. 양도소득금액
		d7Income = d5SellDiff - d6SpecialRemove;
		
		// 6. 과세표준 = if 양도차익 <= 0 or 양도소득금액 < 기본공제  0  elseif 양도소득금액 - 기본공제
		d9TaxStandard = (d7Income - d8Remove250);
		// An income of 2,000,000 with the 2,500,000 deduction clamps to 0 instead of -500,000; a
		// loss also gives 0.
		if (d5SellDiff <= 0 || d9TaxStandard < 0)
			d9TaxStandard = 0;
		
		// 7. 세율 및 누진공제
		if ( sellYear >= 20210601 ) {
			if ( dHold < 1 )
				d10TaxRate = 0.7d;
			else 
				d10TaxRate = 0.6d;
			
			d101NujinGongje = 0d;
		} else {
			if ( bGeneralTaxRate ) {
				d10TaxRate = getSoldnoteTaxRate(d9TaxStandard, dHold);
				// Under two years getSoldnoteTaxRate returns a flat 50% or 40%, so no progressive
				// deduction applies.
				if ( dHold < 2 )
					d101NujinGongje = 0d;
				else
					d101NujinGongje = getSoldnoteTaxRateNextRemove(d9TaxStandard);
			} else {
				d10TaxRate = 0.5d;
				d101NujinGongje = 0d;
			}
		}
		
		
		// 8. 산출세액 = (과세표준 x 세율%) - 누진공제
		d11ResultTax = d9TaxStandard * d10TaxRate - d101NujinGongje;
		
		// 9. 지방소득세 = 산출세액 x 10%
		d12JiKyoTax = d11ResultTax * 0.1d;
		
		// 10. 세금합계
		d13TotalSum = d11ResultTax + d12JiKyoTax;
		
		// 11. 손익
		d14NetIncome = d5SellDiff - d13TotalSum;
		
		
		// String set
		DecimalFormat df = new DecimalFormat("#,###");

		if ( ownerQty == 1 )
			sVal1 = "단독명의 양도세";
		else 
			sVal1 = "공동명의 중 1인분 양도세";
		
		// "#,###" rounds to whole won with thousands separators.
		sVal2 = df.format(d2SellPrice) + "원";
		sVal3 = df.format(d3BuyPrice) + "원";
		sVal4 = df.format(d4TotalCost) + "원";
		sVal5 = df.format(d5SellDiff) + "원";
		sVal6 = df.format(d6SpecialRemove) + "원";
		
		String strVal = String.format("%.1f", dHold);
		sVal61 = strVal + "년보유,"  + String.format("%.1f", d6SpecialRemoveRate * 100) + "%";
		sVal7 = df.format(d7Income) + "원";
		sVal8 = df.format(d8Remove250) + "원";
		sVal9 = df.format(d9TaxStandard) + "원";	
		// Shows only the chosen rate, e.g. 0.6 as "60.0%".
		sVal10 = String.format("%.1f", d10TaxRate * 100) + "%";
		sVal101 = "(-) " + df.format(d101NujinGongje) +"원";
		
		sVal11 = df.format(d11ResultTax) + "원";
		sVal12 = df.format(d12JiKyoTax) + "원";
		sVal13 = df.format(d13TotalSum) + "원";
		sVal14 = df.format(d14NetIncome) + "원";
		
		// done
		return "";
	}
	
	/**
	 * Under one year the rate is 50% and under two 40%; otherwise it goes by tax base with
	 * inclusive upper bounds, e.g. exactly 46,000,000 gives 15%.
	 */
	public double getSoldnoteTaxRate(double value, double dHold) {
		double rate = 0.4d;
		
		if ( dHold < 1 )
			rate = 0.5d;
		else if ( dHold < 2 )
			rate = 0.4d;
		else {
			if( value <= 1.2E07 )
				rate = 0.06d;
			else if( value <= 4.6E07 )
				rate = 0.15d;
			else if( value <= 8.8E07 )
				rate = 0.24d;
			else if( value <= 1.5E08 )
				rate = 0.35d;
			else if( value <= 3E08 )
				rate = 0.38d;
			else if( value <= 5E08 )
				rate = 0.4d;
			else if( value <= 1E09 )
				rate = 0.42d;
			else
				rate = 0.45d;
		}
			
		return rate;
	}
	
	/**
	 * Each amount pairs with the same bound in getSoldnoteTaxRate, so both ladders must change
	 * together; e.g. 100,000,000 gives 35% minus 14,900,000.
	 */
	public double getSoldnoteTaxRateNextRemove(double value) {
		if( value <= 1.2E07 )
			return 0d;
		else if( value <= 4.6E07 )
			return  1.08E06d;
		else if( value <= 8.8E07 )
			return  5.22E06d;
		else if( value <= 1.5E08 )
			return  1.49E07d;
		else if( value <= 3E08 )
			return  1.94E07d;
		else if( value <= 5E08 )
			return  2.54E07d;
		else if( value <= 1E09 )
			return  3.54E07d;
		else
			return  6.54E07d;
	}


}
